package com.brarerio.android.znet.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.text.InputFilter;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.EARFCNBean;
import com.brarerio.android.znet.widget.DividerItemDecoration;
import com.brarerio.android.znet.widget.GridLayoutItemDecoration;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * 通用工具类
 */
public class CommonUtils {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Joins the items with separator, e.g. ["a", "b"] and "," give "a,b". An empty or null list
     * gives "".
     */
    public static String listToString(List<String> list, String separator) {
        if (isListEmpty(list)) {
            return "";
        }
        return String.join(separator, list);
    }

    public static void initVerticalRecycleView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public static void initVerticalRecycleView(Context context, RecyclerView recyclerView, int dividerRes) {
        initVerticalRecycleView(context, recyclerView);
        setVerticalRecycleViewDivider(context, recyclerView, dividerRes);
    }

    /**
     * startDividerRes reserves space before the first item.
     */
    public static void initVerticalRecycleView(Context context, RecyclerView recyclerView, int dividerRes, int startDividerRes) {
        initVerticalRecycleView(context, recyclerView);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(dividerRes);
        decoration.setStartDivider(startDividerRes);
        recyclerView.addItemDecoration(decoration);
    }

    public static void initVerticalRecycleViewWithNestedScroll(Context context, RecyclerView recyclerView, int dividerRes, boolean nestedScrollingEnabled) {
        initVerticalRecycleView(context, recyclerView, dividerRes);
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public static void setVerticalRecycleViewDivider(Context context, RecyclerView recyclerView, int dividerRes) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(dividerRes);
        recyclerView.addItemDecoration(decoration);
    }

    public static void initHorizontalRecycleView(Context context, RecyclerView recyclerView, int dividerRes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST);
        decoration.setDivider(dividerRes);
        recyclerView.addItemDecoration(decoration);
    }

    public static void initHorizontalRecycleView(Context context, RecyclerView recyclerView, int dividerRes, int startDividerRes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST);
        decoration.setDivider(dividerRes);
        decoration.setStartDivider(startDividerRes);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * A grid of spanCount columns with spacePx between the cells and no outer edge.
     */
    public static void initHorizontalGridViewRecycleView(Context context, RecyclerView recyclerView, int spanCount, int spacePx) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(spacePx, 0, spanCount));
    }

    /**
     * Limits editText to maxLength characters; message is shown when input is cut off.
     */
    public static void setMaxInputFilter(Context context, EditText editText, int maxLength, String message) {
        MaxTextLengthFilter filter = new MaxTextLengthFilter(context, maxLength);
        filter.toast.setText(message);
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Pads a one-character value with a leading zero: "5" gives "05", "12" stays "12".
     */
    public static String handleZero(String value) {
        if (value != null && value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

    /**
     * Two digits: 1 gives "01", 15 gives "15".
     */
    public static String handleZero(int value) {
        return handleZero(String.valueOf(value));
    }

    /**
     * Two decimals, always with "." as the decimal point: 36 gives "36.00".
     */
    public static String formartDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double formartDouble(double value, int scale) {
        return formatDouble(value, scale);
    }

    /**
     * Rounds half up to scale decimals: (2.456, 2) gives 2.46.
     */
    public static double formatDouble(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Drops a zero fraction: 3.0 gives "3", 2.5 gives "2.5".
     */
    public static String getDoubleString(double value) {
        return subZeroAndDot(BigDecimal.valueOf(value).toPlainString());
    }

    public static String getDoubleString(String value) {
        return subZeroAndDot(value);
    }

    /**
     * Removes trailing zeros of a decimal and then a trailing dot: "5.50" gives "5.5", "5.0"
     * gives "5". Values without a dot are returned as they are.
     */
    public static String subZeroAndDot(String value) {
        if (value != null && value.indexOf('.') > 0) {
            value = value.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return value;
    }

    /**
     * Metres as text: below 1000 whole metres ("850m"), otherwise km with one decimal ("2.5km").
     */
    public static String getDistance(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return getDoubleString(formatDouble(meters / 1000, 1)) + "km";
    }

    /**
     * The LTE band number whose downlink or uplink EARFCN range holds earfcn, from the band table
     * ("Band 3" gives 3); 0 when no band holds it.
     */
    public static int getBand(int earfcn) {
        for (EARFCNBean bean : MyApplication.getEARFCNList()) {
            if (inRange(earfcn, bean.downlinkLowEARFCN, bean.downlinkHighEARFCN)
                    || inRange(earfcn, bean.uplinkLowEARFCN, bean.uplinkHighEARFCN)) {
                String number = bean.name.replaceAll("\\D", "");
                return number.isEmpty() ? 0 : Integer.parseInt(number);
            }
        }
        return 0;
    }

    private static boolean inRange(int value, String low, String high) {
        if (low == null || high == null || "-".equals(low) || "-".equals(high)) {
            return false;
        }
        return Integer.parseInt(low.trim()) <= value && value <= Integer.parseInt(high.trim());
    }

    /**
     * Duplex mode ("FDD" or "TDD") of the band in the band table; "" for a band not in it.
     */
    public static String getDuplexMode(int band) {
        for (EARFCNBean bean : MyApplication.getEARFCNList()) {
            if (bean.name.equals("Band " + band)) {
                return bean.band;
            }
        }
        return "";
    }

    /**
     * The radio technology of a TelephonyManager network type. LTE with an NR cell (NSA) counts
     * as "NR"; an unknown type gives cellType.
     */
    public static String getNetworkType(int networkType, String cellType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return "NR";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "NR".equals(cellType) ? "NR" : "LTE";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "TDSCDMA";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "WCDMA";
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "GSM";
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "CDMA";
            default:
                return cellType;
        }
    }

    /**
     * Country, province, city and district joined from the smallest part up with "，", leaving
     * out empty parts and a part equal to the one before it (北京, 北京).
     */
    public static String getLocationInfo(String country, String province, String city, String district) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{district, city, province, country}) {
            if (part != null && !part.trim().isEmpty() && !parts.contains(part)) {
                parts.add(part);
            }
        }
        return String.join("，", parts);
    }

    /**
     * "中国大陆" for a city of mainland China; 香港, 澳门 and 台湾 are regions of their own. Any
     * other country is its own region.
     */
    public static String getRegion(String country, String city) {
        if (country != null && country.contains("中国")) {
            for (String region : new String[]{"香港", "澳门", "台湾"}) {
                if (city != null && city.contains(region)) {
                    return region;
                }
            }
            return "中国大陆";
        }
        return country;
    }

    public static boolean isSpecialCity(String city) {
        return city != null && (city.contains("香港") || city.contains("澳门") || city.contains("台湾")
                || city.contains("Hong Kong") || city.contains("Macao") || city.contains("Macau") || city.contains("Taiwan"));
    }

    /**
     * A user name that is a mainland mobile number is shown masked: 13812345678 gives
     * 138****5678.
     */
    public static String getName(String name) {
        if (name != null && name.matches("1\\d{10}")) {
            return name.substring(0, 3) + "****" + name.substring(7);
        }
        return name;
    }

    public static boolean isContainChinese(String text) {
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /**
     * The value whose decimal text is longest, e.g. {40, -100, 0} gives -100.
     */
    public static int getMaxLengthInArray(int[] values) {
        int max = values[0];
        for (int value : values) {
            if (String.valueOf(value).length() > String.valueOf(max).length()) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Label of a network-speed code "01" (fastest) to "04" (slowest); other codes give "".
     */
    public static String getNetworkSpeed(String code, Context context) {
        switch (code == null ? "" : code) {
            case "01":
                return context.getString(R.string.network_speed_01);
            case "02":
                return context.getString(R.string.network_speed_02);
            case "03":
                return context.getString(R.string.network_speed_03);
            case "04":
                return context.getString(R.string.network_speed_04);
            default:
                return "";
        }
    }

    /**
     * NFC transport type: "01" subway, "02" bus, anything else other.
     */
    public static String getmTransportType(String type) {
        Context context = MyApplication.getContext();
        if ("01".equals(type)) {
            return context.getString(R.string.subway_type);
        } else if ("02".equals(type)) {
            return context.getString(R.string.bus_type);
        }
        return context.getString(R.string.other_type_t);
    }

    /**
     * English name of an experience type; a name without one is returned as it is.
     */
    public static String getTypeNameZhToEn(String typeName) {
        switch (typeName == null ? "" : typeName) {
            case "当地风俗":
                return "Local customs";
            case "宗教信仰":
                return "Religion";
            case "社会干扰":
                return "Social disturbance";
            case "防盗诈骗":
                return "Theft and fraud";
            case "社会治安":
                return "Public security";
            case "航班机场":
                return "Flights and airports";
            case "排外程度":
                return "Attitude to foreigners";
            case "其他":
                return "Other";
            default:
                return typeName;
        }
    }

    /**
     * Runs of line breaks (blank lines included) become a single line break.
     */
    public static String multipleLineBreaksKeepOnlyOne(String text) {
        return text.replaceAll("\\n(\\s*\\n)+", "\n");
    }

    /**
     * An 8-digit random password.
     */
    public static String getRandom() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    public static boolean isBissextile(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void doCallPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void copy(String text, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.toastCenter(context, "已复制");
    }

    /**
     * Shares the file through the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void shareFile(String filePath, Context context) {
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType == null ? "*/*" : mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.dialog_share)));
    }
}
