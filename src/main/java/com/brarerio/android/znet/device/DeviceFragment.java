/*
 * Gathers device, screen, memory, storage and OS facts and shows them as key/value rows in one
 * fragment. initData fills a HardwareBean and an eight-entry battery list, and initView binds the
 * battery list and builds two TableLayouts from the bean, so initData must run first. While the
 * fragment is resumed, a one-second RxJava timer rewrites the used RAM and storage figures in the
 * last two hardware rows. A battery-change receiver triggers a re-read of the battery values from
 * the private "data" SharedPreferences.
 */
package com.brarerio.android.znet.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.HardwareBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.util.BatteryChangeReceiver;
import com.brarerio.android.znet.widget.CommonKeyValueView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceFragment extends Fragment {

    /**
     * Filled once per initData call from Build and the helper methods below; createTable and the
     * timer read from it, with the timer using only the totals.
     */
    private final HardwareBean hardware = new HardwareBean();

    private View rootView;

    /**
     * Value TextViews of the RAM and ROM rows, taken by createTable and overwritten every tick by
     * startTimer; they stay null until createTable has run.
     */
    private TextView memory, storage;

    /**
     * Entry order is fixed (status, technology, health, plugged, percent, voltage, temperature,
     * capacity) because upDateBatteryInfo writes by index 0 to 7.
     */
    private List<KeyValueBean> mBatteryDataList;
    private CommonKeyValueView mKeyValueViewBattery;
    /**
     * Replaced by a fresh instance on every onResume and unregistered on onPause.
     */
    private BatteryChangeReceiver batteryChangeReceiver;

    public KeyValueBean mKeyValueBatteryStatus;
    public KeyValueBean mKeyValueBatteryTechnology;
    public KeyValueBean mKeyValueBatteryHealth;
    public KeyValueBean mKeyValueBatteryPlugged;
    public KeyValueBean mKeyValueBatteryPercent;
    public KeyValueBean mKeyValueBatteryVoltage;
    public KeyValueBean mKeyValueBatteryTemperature;
    public KeyValueBean mKeyValueBatteryCapacity;
    /**
     * Both point at the private "data" preference file; preferences is read for battery values and
     * editor is handed to BatteryChangeReceiver.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Rounds half-up to v decimals via BigDecimal, e.g. formatDouble(5.5073, 2) gives 5.51.
     * Because new BigDecimal(double) keeps the exact binary value, 2.675 rounds to 2.67, not 2.68.
     */
    public static double formatDouble(double d, int v) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(v, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads the baseband version property through reflection on the non-public
     * SystemProperties.get(key, default) and returns the result as a String.
     */
    public static String getBaseband_Ver() {

        String Version = "";

        try {

            Class cl = Class.forName("android.os.SystemProperties");

            // The second String argument is the default that get returns when the property is
            // absent, so this returns "no message" rather than an empty value in that case.
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});

            // static method, the receiver is ignored
            Object result = m.invoke(cl, new Object[]{"gsm.version.baseband", "no message"});

            System.out.println(">>>>>>>>>>>>>>>>>>>>" + result);

            Version = (String) result;

        } catch (Exception e) {

            System.out.println(">>>>>>>>>>>>>>>>>>>>" + e.getMessage());

            // Any reflection failure, such as the class or method being unavailable, yields "" and
            // is only printed to standard output.
            Version = "";

        }

        return Version;

    }

    /**
     * Converts ActivityManager byte counts to gigabytes with two decimals, e.g. totalMem
     * 4294967296 and availMem 1610612736 give totalMem 4.0 and usedMem 2.5.
     */
    private Map<String, Double> getMemoryInfo() {
        // 1024*1024*1024 is 1073741824, which still fits in an int, so the product does not
        // overflow before the conversion to double.
        double GB = new Double(1024 * 1024 * 1024);
        Map<String, Double> memoryInfo = new HashMap<>();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without an attached activity the map is returned empty, so callers' get("usedMem") and
        // get("totalMem") yield null.
        if (getActivity() == null) {
            return memoryInfo;
        }
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(info);
        Double totalMem = formatDouble(info.totalMem / GB, 2);
        Double usedMem = formatDouble((info.totalMem - info.availMem) / GB, 2);
        memoryInfo.put("usedMem", usedMem);
        memoryInfo.put("totalMem", totalMem);
        return memoryInfo;
    }

    /**
     * Divides the real pixel width and height by the horizontal and vertical dpi to get inches per
     * axis, then takes the diagonal. For example, 1080x1920 at 400 dpi gives 2.7 and 4.8 inches,
     * and sqrt(30.33) rounds to 5.51. Any exception returns 0.
     */
    public static double getScreenInch(Activity mContext) {
        double screenInch = 0;
        try {
            Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            Point outPoint = new Point();
            defaultDisplay.getRealSize(outPoint);
            int mWidthPixel = outPoint.x;
            int mHeightPixel = outPoint.y;
            //这就是一直想要明确的真实像素宽和高

            float x = mWidthPixel / dm.xdpi;
            float y = mHeightPixel / dm.ydpi;
            screenInch = formatDouble(Math.sqrt(x * x + y * y), 2);
        } catch (Exception e) {
            e.printStackTrace();
            screenInch = 0;
        }
        return screenInch;
    }

    /**
     * Same gigabyte conversion as getMemoryInfo, applied to the filesystem holding the external
     * storage directory; used is total minus available bytes.
     */
    private Map<String, Double> getStorageInfo() {
        double GB = new Double(1024 * 1024 * 1024);
        Map<String, Double> storageInfo = new HashMap<>();
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double totalStorage = formatDouble(statFs.getTotalBytes() / GB, 2);
        double usedStorage = formatDouble((statFs.getTotalBytes() - statFs.getAvailableBytes()) / GB, 2);
        storageInfo.put("usedStorage", usedStorage);
        storageInfo.put("totalStorage", totalStorage);
        return storageInfo;
    }

    /**
     * Labels the VM by the first character of java.vm.version: a value starting with "2" is
     * reported as ART, anything else as Dalvik, and a missing property gives "".
     */
    private String getVMVersion() {
        String vmVersion = System.getProperty("java.vm.version");
        String vm;
        if (vmVersion != null) {
            if (vmVersion.startsWith("2")) {
                vm = "ART " + vmVersion;
            } else {
                vm = "Dalvik " + vmVersion;
            }
            return vm;
        }
        return "";
    }

    /**
     * Collects every public constant of Build.VERSION_CODES whose int value equals the given SDK
     * level.
     */
    private String getVersionCodename(int version) {
        ArrayList<String> versionCodenames = new ArrayList<>();
        Field[] declaredFields = Build.VERSION_CODES.class.getFields();
        for (Field field : declaredFields) {
            String name = field.getName();
            try {
                // getInt(null) reads the static field; fields that cannot be read as int throw and
                // are skipped by the empty catch.
                if (field.getInt(null) == version) {
                    versionCodenames.add(name);
                }
            } catch (Exception e) {
            }
        }
        // The name is the first public field of VERSION_CODES whose value equals SDK_INT, or ""
        // when none matches.
        return versionCodenames.isEmpty() ? "" : versionCodenames.get(0);
    }

    /**
     * Both parameters are ignored; this always returns a new fragment with no arguments.
     */
    public static DeviceFragment newInstance(String param1, String param2) {
        return new DeviceFragment();
    }

    /**
     * Appends one row per fact to each table. Only the first row of each table is added without
     * the background drawable.
     */
    public void createTable(View currentView) {
        TableLayout keyValueHardware = (TableLayout) currentView.findViewById(R.id.key_value_hardware);
        TableLayout keyValueSystem = (TableLayout) currentView.findViewById(R.id.key_value_system);

        String brand = getString(R.string.brand_1);
        String brandInfo = hardware.getBrand();
        createTableRow(keyValueHardware, brand, brandInfo, false);
        String model = getString(R.string.model_1);
        String modelInfo = hardware.getModel();
        createTableRow(keyValueHardware, model, modelInfo, true);
        String hardwareBrand = getString(R.string.fragment_device_text_0);
        String hardwareInfo = hardware.getHardware();
        createTableRow(keyValueHardware, hardwareBrand, hardwareInfo, true);
        String board = "BOARD";
        String boardInfo = hardware.getBoard();
        createTableRow(keyValueHardware, board, boardInfo, true);
        String abi = getString(R.string.supported_abi);
        String abiInfo = "";
        // Null or empty ABI arrays show an empty value; otherwise the ABIs are joined with commas,
        // e.g. "arm64-v8a,armeabi-v7a".
        if (hardware.getAbi() != null && hardware.getAbi().length != 0) {
            abiInfo = TextUtils.join(",", hardware.getAbi());
        }

        createTableRow(keyValueHardware, abi, abiInfo, true);
        String id = "ID";
        String idInfo = hardware.getId();
        createTableRow(keyValueHardware, id, idInfo, true);
        String display = "DISPLAY";
        String displayInfo = hardware.getDisplay();
        createTableRow(keyValueHardware, display, displayInfo, true);
        String device = getString(R.string.products_equipment);
        String deviceInfo = hardware.getDevice();
        createTableRow(keyValueHardware, device, deviceInfo, true);
        String baseband = getString(R.string.baseband);
        String basebandInfo = hardware.getBaseband();
        createTableRow(keyValueHardware, baseband, basebandInfo, true);
        String screen_inch = getString(R.string.screen_size_1);
        String screen_inch_info = hardware.getScreenSize() + " inches";
        createTableRow(keyValueHardware, screen_inch, screen_inch_info, true);
        String resolution = getString(R.string.screen_resolution_1);
        String resolutionInfo = hardware.getScreenResolution() + " pixels";
        createTableRow(keyValueHardware, resolution, resolutionInfo, true);
        String screen_dpi = getString(R.string.screen_density_1);
        String screen_dpi_info = hardware.getDpi() + " dpi";
        createTableRow(keyValueHardware, screen_dpi, screen_dpi_info, true);
        String ram = getString(R.string.ram_1);
        // Shows used over total with units, e.g. "2.5/4.0 GB"; a null field from getMemoryInfo
        // would print as "null".
        String ramInfo = hardware.getUsedMem() + "/" + hardware.getTotalMem() + " GB";
        createTableRow(keyValueHardware, ram, ramInfo, true);
        String rom = getString(R.string.rom_1);
        String romInfo = hardware.getUsedStorage() + "/" + hardware.getTotalStorage() + " GB";
        createTableRow(keyValueHardware, rom, romInfo, true);

        int version = Build.VERSION.SDK_INT;
        createTableRow(keyValueSystem, "SDK_INT", String.valueOf(version), false);
        createTableRow(keyValueSystem, "RELEASE", String.valueOf(Build.VERSION.RELEASE), true);

        createTableRow(keyValueSystem, "VERSION NAME", getVersionCodename(version), true);
        createTableRow(keyValueSystem, "BOOTLOADER", String.valueOf(Build.BOOTLOADER), true);
        createTableRow(keyValueSystem, "JAVA VM", getVMVersion(), true);

        createTableRow(keyValueSystem, "OS ARCHITECTURE", System.getProperty("os.arch"), true);
        createTableRow(keyValueSystem, "OS VERSION", System.getProperty("os.version"), true);
        createTableRow(keyValueSystem, "RUNTIME VERSION", System.getProperty("java.specification.version"), true);

        // RAM and ROM are the last two rows appended to the hardware table, so counting from the
        // end finds them. Adding a hardware row after ROM would make the timer update the wrong
        // rows.
        TableRow rowMemory = (TableRow) keyValueHardware.getChildAt(keyValueHardware.getChildCount() - 2);
        TableRow rowStorage = (TableRow) keyValueHardware.getChildAt(keyValueHardware.getChildCount() - 1);
        // Child 1 is the value TextView, because createTableRow adds the key view first.
        memory = (TextView) rowMemory.getChildAt(1);
        storage = (TextView) rowStorage.getChildAt(1);
    }

    /**
     * Builds a two-cell row: the key wraps its text on the left, and the value has width 0 and
     * weight 1 so it fills the remaining width, right-aligned. Text sizes 12 and 14 are in sp, and
     * padding values are raw pixels.
     */
    public void createTableRow(TableLayout tableLayout, String key, String value, Boolean isBackground) {
        TableRow tableRow = new TableRow(tableLayout.getContext());
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tableRow.setLayoutParams(layoutParams);
        // The drawable is applied only when requested; createTable passes false for each table's
        // first row.
        if (isBackground) {
            tableRow.setBackgroundResource(R.drawable.form_item_bg_top);
        }
        TextView keyTextView = new TextView(tableLayout.getContext());
        TableRow.LayoutParams keyLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        keyLayoutParams.leftMargin = SizeUtil.dip2px(getContext(), 5);
        keyTextView.setLayoutParams(keyLayoutParams);
        keyTextView.setText(key);
        keyTextView.setTextSize(12);
        keyTextView.setTextColor(tableLayout.getContext().getResources().getColor(R.color.znet_color_001));
        keyTextView.setPadding(5, 0, 0, 0);
        keyTextView.setGravity(Gravity.LEFT);
        TextView valueTextView = new TextView(tableLayout.getContext());
        TableRow.LayoutParams valueLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
        valueLayoutParams.rightMargin = SizeUtil.dip2px(getContext(), 5);
        valueTextView.setLayoutParams(valueLayoutParams);
        valueTextView.setText(value);
        valueTextView.setTextSize(14);
        valueTextView.setTextColor(tableLayout.getContext().getResources().getColor(R.color.common_blue));
        valueTextView.setPadding(0, 0, 5, 0);
        valueTextView.setGravity(Gravity.RIGHT);
        tableRow.addView(keyTextView);
        tableRow.addView(valueTextView);
        tableLayout.addView(tableRow);
    }

    /**
     * Divides the diagonal in real pixels by getScreenInch's diagonal in inches and truncates. For
     * example, 1080x1920 gives about 2202.9 px, and 2202.9 / 5.51 gives 399.
     */
    public int getDpi() {
        Point point = new Point();
        DisplayMetrics dm = new DisplayMetrics();
        int dpi = 0;
        try {
            Display defaultDisplay = getActivity().getWindow().getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(dm);
            Class cls = Class.forName("android.view.Display");
            Method method = cls.getMethod("getRealSize", Point.class);
            // getRealSize is called through reflection to fill point with the full display size in
            // pixels.
            method.invoke(defaultDisplay, point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            double diagonalDistance = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
            double screenInch = getScreenInch(getActivity());
            // Any exception, such as a detached fragment making getActivity() null, leaves dpi at
            // 0.
            dpi = (int) (diagonalDistance / screenInch);
        } catch (Exception e) {
        }
        return dpi;
    }

    /**
     * Formats the real display size as "width X height", e.g. "1080 X 1920", and returns "-" if
     * the reflective getRealSize call or activity lookup fails.
     */
    public String getScreenResolution() {
        String screenResolution = "";
        Point point = new Point();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Display defaultDisplay = getActivity().getWindow().getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(dm);
            String clz = "android.view.Display";
            Class cls = Class.forName(clz);
            Method method = cls.getMethod("getRealSize", Point.class);
            method.invoke(defaultDisplay, point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            screenResolution = screenWidth + " X " + screenHeight;
        } catch (Exception e) {
            screenResolution = "-";
        }
        return screenResolution;
    }

    /**
     * Requires an attached activity, because getActivity() is dereferenced directly. Battery
     * values start from whatever was last stored under each key, or "" if nothing was stored.
     */
    public void initData() {
        preferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();

        // A new list and new beans are created on every call, replacing the previous references
        // held in the fields.
        mBatteryDataList = new ArrayList<>();
        mKeyValueBatteryStatus = new KeyValueBean();
        mKeyValueBatteryStatus.key = getString(R.string.state_1);
        mKeyValueBatteryStatus.value = preferences.getString("batteryStatus", "");
        mBatteryDataList.add(mKeyValueBatteryStatus);

        mKeyValueBatteryTechnology = new KeyValueBean();
        mKeyValueBatteryTechnology.key = getString(R.string.technology_1);
        mKeyValueBatteryTechnology.value = preferences.getString("batteryTechnology", "");
        mBatteryDataList.add(mKeyValueBatteryTechnology);

        mKeyValueBatteryHealth = new KeyValueBean();
        mKeyValueBatteryHealth.key = getString(R.string.health_1);
        mKeyValueBatteryHealth.value = preferences.getString("batteryHealth", "");
        mBatteryDataList.add(mKeyValueBatteryHealth);

        mKeyValueBatteryPlugged = new KeyValueBean();
        mKeyValueBatteryPlugged.key = getString(R.string.power_source_1);
        mKeyValueBatteryPlugged.value = preferences.getString("batteryPlugged", "");
        mBatteryDataList.add(mKeyValueBatteryPlugged);

        mKeyValueBatteryPercent = new KeyValueBean();
        mKeyValueBatteryPercent.key = getString(R.string.percent_1);
        mKeyValueBatteryPercent.value = preferences.getString("batteryPercent", "");
        mBatteryDataList.add(mKeyValueBatteryPercent);

        mKeyValueBatteryVoltage = new KeyValueBean();
        mKeyValueBatteryVoltage.key = getString(R.string.voltage_1);
        mKeyValueBatteryVoltage.value = preferences.getString("batteryVoltage", "");
        mBatteryDataList.add(mKeyValueBatteryVoltage);

        mKeyValueBatteryTemperature = new KeyValueBean();
        mKeyValueBatteryTemperature.key = getString(R.string.temperature_1);
        mKeyValueBatteryTemperature.value = preferences.getString("batteryTemperature", "");
        mBatteryDataList.add(mKeyValueBatteryTemperature);

        mKeyValueBatteryCapacity = new KeyValueBean();
        mKeyValueBatteryCapacity.key = getString(R.string.battery_capacity_1);
        mKeyValueBatteryCapacity.value = preferences.getString("batteryCapacity", "");
        mBatteryDataList.add(mKeyValueBatteryCapacity);

        hardware.setBrand(Build.BRAND);
        hardware.setModel(Build.MODEL);
        hardware.setBoard(Build.BOARD);
        hardware.setHardware(Build.HARDWARE);
        hardware.setAbi(Build.SUPPORTED_ABIS);
        hardware.setId(Build.ID);
        hardware.setDisplay(Build.DISPLAY);
        hardware.setDevice(Build.DEVICE);
        hardware.setBaseband(getBaseband_Ver());
        hardware.setScreenSize(getScreenInch(getActivity()));
        hardware.setScreenResolution(getScreenResolution());
        hardware.setDpi(getDpi());
        // Each call to getMemoryInfo or getStorageInfo takes a fresh reading, so the used and
        // total values come from separate samples.
        hardware.setUsedMem(getMemoryInfo().get("usedMem"));
        hardware.setTotalMem(getMemoryInfo().get("totalMem"));
        hardware.setUsedStorage(getStorageInfo().get("usedStorage"));
        hardware.setTotalStorage(getStorageInfo().get("totalStorage"));
    }

    /**
     * Must run after initData: the battery view is given mBatteryDataList, and createTable reads
     * the hardware bean.
     */
    public void initView(View rootView) {
        mKeyValueViewBattery = rootView.findViewById(R.id.cfv_battery);
        mKeyValueViewBattery.setDataList(mBatteryDataList);
        mKeyValueViewBattery.setItemTitle(getString(R.string.battery_1));
        mKeyValueViewBattery.setRightLayoutVisibility(View.VISIBLE);
        // Only the right-hand layout of the battery header is shown; its content and icon are
        // hidden.
        mKeyValueViewBattery.setRightContentVisibility(View.GONE);
        mKeyValueViewBattery.setRightIvVisibility(View.GONE);

        createTable(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs on every call, but the views are inflated and populated only the first time; later
        // calls return the cached rootView.
        initData();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_device, container, false);

            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached rootView from its old container lets the next onCreateView return
        // it again, since a view with a parent cannot be added to a new one.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeAllViews();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer and receiver are active only between onResume and onPause, so no updates reach
        // the views while the fragment is paused.
        stopTimer();
        unregisterBatteryReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
        registerBatteryReceiver();
    }

    private void startTimer() {
        // Emits a tick every second; ticks the consumer cannot keep up with are dropped, and
        // observeOn moves onNext to the main thread so it can call setText.
        timeSubscription = Observable.interval(1, TimeUnit.SECONDS, Schedulers.trampoline()).onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Used amounts are re-measured on each tick, while totals come from the
                        // bean filled in initData. This needs createTable to have set memory and
                        // storage first.
                        memory.setText(getMemoryInfo().get("usedMem") + "/"
                                + hardware.getTotalMem() + " GB");
                        storage.setText(getStorageInfo().get("usedStorage") + "/"
                                + hardware.getTotalStorage() + " GB");
                    }
                });
    }

    private void stopTimer() {
        if (timeSubscription != null) {
            // Unsubscribing stops the interval; the field keeps the old subscription until
            // startTimer replaces it.
            timeSubscription.unsubscribe();
        }
    }

    /**
     * Holds the interval subscription from the latest startTimer call.
     */
    private Subscription timeSubscription;

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
     * immediately on registration and again on each change.
     */
    private void registerBatteryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is given the shared preference editor; its listener below re-reads the
        // stored battery keys.
        batteryChangeReceiver = new BatteryChangeReceiver(editor);
        batteryChangeReceiver.setReceiveDataListener(new BatteryChangeReceiver.ReceiveDataListener() {
            @Override
            public void receiveData() {
                upDateBatteryInfo();
            }
        });
        getActivity().registerReceiver(batteryChangeReceiver, intentFilter);
    }

    private void unregisterBatteryReceiver() {
        // Returns quietly when the fragment is detached, leaving the receiver registered with no
        // activity to unregister from.
        if (getActivity() == null) {
            return;
        }
        getActivity().unregisterReceiver(batteryChangeReceiver);
    }

    /**
     * Indices 0 to 7 match the order in which initData added the battery beans. The updated list
     * is then handed back to the battery view.
     */
    public void upDateBatteryInfo() {
        mBatteryDataList.get(0).value = preferences.getString("batteryStatus", "");
        mBatteryDataList.get(1).value = preferences.getString("batteryTechnology", "");
        mBatteryDataList.get(2).value = preferences.getString("batteryHealth", "");
        mBatteryDataList.get(3).value = preferences.getString("batteryPlugged", "");
        mBatteryDataList.get(4).value = preferences.getString("batteryPercent", "");
        mBatteryDataList.get(5).value = preferences.getString("batteryVoltage", "");
        mBatteryDataList.get(6).value = preferences.getString("batteryTemperature", "");
        mBatteryDataList.get(7).value = preferences.getString("batteryCapacity", "");
        mKeyValueViewBattery.setDataList(mBatteryDataList);
    }
}
