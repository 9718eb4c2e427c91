package com.brarerio.android.znet.util;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.widget.calendar_view.CalendarView;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public class DialogUtil {

    public interface VersionUpdatedListener {

        void onLeftSelect();

        void onRightSelect();

        void closeSelect();
    }

    /**
     * One shared slot for the date, delete and company dialogs, so at most one of them is tracked
     * at a time. The held Dialog keeps its Context alive until it is replaced.
     */
    public static Dialog mDialog;
    private static Dialog mPunchInDialog;

    private static Dialog versionUpdateDialog;


    /**
     * Shows the bottom-anchored daily punch-in sheet. It does nothing for a null or finishing
     * Activity, and dataBean must be non-null.
     */
    public static void showDailyPunchInDialog(boolean showNotify, boolean autoPunchIn, final Activity activity, PersonalPunchInInfoBean.DataBean dataBean, final OnPunchInCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When the version-update dialog is up, this call is deferred until that dialog closes. It
        // replaces any dismiss listener already set on that dialog, and the deferred call always
        // passes showNotify as true, whatever was passed in.
        if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) {
            versionUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showDailyPunchInDialog(true,autoPunchIn, activity, dataBean, callback);
                }
            });
            return;
        }
        // Only one punch-in dialog at a time. A call made while one is showing is dropped, and its
        // dataBean and callback are ignored.
        if (mPunchInDialog != null && mPunchInDialog.isShowing()) {
            return;
        }
        mPunchInDialog = new Dialog(activity, R.style.trans_bg_dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_dairy_punch_in, null, false);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvDate = inflate.findViewById(R.id.tv_date);
        TextView tvPunchIn = inflate.findViewById(R.id.tv_punch_in);
        LinearLayout llAddressZh = inflate.findViewById(R.id.ll_address_zh);
        TextView tvCurAddressZh = inflate.findViewById(R.id.tv_cur_address_zh);
        LinearLayout llAddressEn = inflate.findViewById(R.id.ll_address_en);
        TextView tvCurAddressEn = inflate.findViewById(R.id.tv_cur_address_en);
        LinearLayout llContinuousPunchIn = inflate.findViewById(R.id.ll_continuous_punch_in);
        TextView tvContinuousDays = inflate.findViewById(R.id.tv_continuous_days);
        TextView tvDayStatistics = inflate.findViewById(R.id.tv_day_statistics);
        TextView tvCityStatistics = inflate.findViewById(R.id.tv_city_statistic);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvNotification = inflate.findViewById(R.id.tv_notification);
        View tvDivider = inflate.findViewById(R.id.tv_divider);

        if (showNotify) {
            tvNotification.setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
        } else {
            tvNotification.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        }

        FrameLayout flSelectNextNotifyTime = inflate.findViewById(R.id.fl_select_next_notify_time);
        TextView tv15Days = inflate.findViewById(R.id.tv_after_15_days);
        TextView tv30Days = inflate.findViewById(R.id.tv_after_30_days);
        TextView tvForever = inflate.findViewById(R.id.tv_forever);
        TextView tConfirm = inflate.findViewById(R.id.tv_confirm);
        ImageView imgClose = inflate.findViewById(R.id.img_close);

        // A one-element array lets the anonymous click listeners below change the choice. It
        // starts at 0, the 15-day option, which is also what confirm sends if the user picks
        // nothing.
        final int[] selectedOption = {0};// 0表示15天，1表示30天，2表示永久不打扰
        UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
        if (userBean != null) {
            if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
                String realname = userBean.realname;
                if (!TextUtils.isEmpty(realname)) {
                    if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && UserRepository.getInstance().familyName().matches(".*[a-zA-z].*")) {
                        realname = UserRepository.getInstance().getRealName() + " " + UserRepository.getInstance().familyName();
                    } else if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && !UserRepository.getInstance().familyName().matches(".*[a-zA-z].*")) {
                        realname = UserRepository.getInstance().familyName() + UserRepository.getInstance().getRealName();
                    } else{
                        realname = userBean.realname;
                    }
                } else if (!TextUtils.isEmpty(userBean.uname)) {
                    realname = userBean.uname;
                } else {
                    // Falls back to the last four characters of the phone number, so phone must be
                    // non-null and at least 4 characters long, or substring throws.
                    realname = activity.getString(R.string.user) + userBean.phone.substring(userBean.phone.length() - 4);
                }

                tvName.setText(realname);
            } else {

                tvName.setText(UserRepository.getInstance().getShortName());
            }
        }
        tvDate.setText(TimeUtil.getDateWithFormater("yyyy/MM/dd")); // 当前日期
        int stayDays = dataBean.staydays; // 城市停留天数

        // 优先取区县，不以市/县结尾时改取城市
        String cityName = ZNetLocationManager.getInstance().getTestDistrict();
        if (StringUtils.isEmptyString(cityName)) {
            cityName = cityName + "暂无";
        }
        Debug.log("DialogUtil", "getTestDistrict:" + cityName);
        // A name ending in neither 市 nor 县 is replaced. Autonomous names are fetched from the
        // district again, and all others from the city. The replacement is not checked for empty.
        if (!cityName.endsWith("市") && !cityName.endsWith("县")) {
            if (cityName.contains("自治")) {
                cityName = ZNetLocationManager.getInstance().getTestDistrict();
            } else {
                cityName = ZNetLocationManager.getInstance().getTestCity();
            }
            Debug.log("DialogUtil", "getTestCity:" + cityName);
        }

        // The suffix is stripped only from names longer than 2 characters, so a two-character name
        // such as "X市" keeps it, while "杭州市" becomes "杭州". replace removes every 市 and 县 in the
        // name, not just a trailing one. Names containing 自治 are never stripped.
        if (cityName.length() > 2 && !cityName.contains("自治")) {
            cityName = cityName.replace("市", "").replace("县", "");
        }


        if (OsUtils.isZh()) {
            llAddressZh.setVisibility(View.VISIBLE);
            llAddressEn.setVisibility(View.GONE);
            // The stay count is shown only from the second day. In the non-Chinese branch a single
            // day reuses the Chinese row with just the city name, so tvCurAddressEn is left unset.
            if (stayDays > 1) {
                TextViewUtil.setSpanColorText(new String[]{cityName + "，第", " " + stayDays + " ", "天"}, new int[]{0XFF333333, 0XFFFF455E, 0XFF333333}, tvCurAddressZh);
            } else {
                TextViewUtil.setSpanColorText(new String[]{cityName}, new int[]{0XFF333333}, tvCurAddressZh);
            }
        } else {
            if (stayDays > 1) {
                llAddressZh.setVisibility(View.GONE);
                llAddressEn.setVisibility(View.VISIBLE);
                TextViewUtil.setSpanColorText(new String[]{cityName + ",Stayed for", " " + stayDays + " ", "days"}, new int[]{0XFF333333, 0XFFFF455E, 0XFF333333}, tvCurAddressEn);
            } else {
                llAddressZh.setVisibility(View.VISIBLE);
                llAddressEn.setVisibility(View.GONE);
                TextViewUtil.setSpanColorText(new String[]{cityName}, new int[]{0XFF333333}, tvCurAddressZh);
            }
        }
        int checkInDays = dataBean.checkindays; // 连续打卡天数
        if (checkInDays < 7) { // 连续7天以上出现
            llContinuousPunchIn.setVisibility(View.GONE);
        } else {
            tvContinuousDays.setText(checkInDays + "");
        }
        String year = TimeUtil.getCurrentYear(); // 当前年
        // DAY_OF_YEAR includes today, e.g. 1 February gives 32.
        int days = Calendar.getInstance().get(Calendar.DAY_OF_YEAR); // 今年已过天数
        int workDays = dataBean.workday; // 工作日个数
        int checkInCounts = dataBean.sumday; // 打卡总天数

        if (OsUtils.isZh()) {
            // The strings, colors and flag arrays line up index by index, with 7 entries each
            // here. Change all three together.
            TextViewUtil.setSpanColorText(new String[]{year + "已过去", days + "", "天，其中工作日", workDays + "", "天，你一共打卡", checkInCounts + "", "天"}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050}, new int[]{0, 1, 0, 1, 0, 1, 0}, tvDayStatistics);
        } else {
            TextViewUtil.setSpanColorText(new String[]{year + " has past", " " + days, " days,", workDays + "", " working days,you have check in for ", checkInCounts + "", " days"}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050}, new int[]{0, 1, 0, 1, 0, 1, 0}, tvDayStatistics);
        }

        // 打卡城市，最多显示3个
        String citys;
        // The country name is the fallback for when cityList is empty or null; otherwise the city
        // list replaces it.
        if (OsUtils.isZh()) {
            citys = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
        } else {
            citys = GeoRepository.getInstance().getCountryToEn(ZNetLocationManager.getInstance().getSaveCountry());
        }
        if (!CommonUtils.isListEmpty(dataBean.cityList)) {
            if (dataBean.cityList.size() > 3) {
                // This shortens the caller's bean in place, keeping the first 3 cities. The new
                // ArrayList stops the list from being a view backed by the original list.
                dataBean.cityList = new ArrayList<>(dataBean.cityList.subList(0, 3));
            }
            if (OsUtils.isZh()) {
                citys = CommonUtils.listToString(dataBean.cityList, "、");
            } else {
                citys = dataBean.cityList.stream().map(DialogUtil::mapToEnCity)
                        .collect(Collectors.joining("、"));
            }

        }
        int country = dataBean.country;//国家打卡数
        int city = dataBean.city;//城市打卡数
        if (OsUtils.isZh()) {
            TextViewUtil.setSpanColorText(new String[]{"历史累计打卡", country + "", "个国家， ", city + "", "个城市，去的最多的是：", citys}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF79A7D3}, new int[]{0, 1, 0, 1, 0, 0}, tvCityStatistics);
        } else {
            // Plural forms are picked per count, and the label says "country" when no city has
            // been recorded (city is 0).
            TextViewUtil.setSpanColorText(new String[]{"A total of", " " + country, (country > 1 ? " countries" : " country") + " ,", " " + city, (city > 1 ? " cities" : " city") + " in history," + "The most visited " + (city > 0 ? "city" : "country") + " is：", citys}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF79A7D3}, new int[]{0, 1, 0, 1, 0, 0}, tvCityStatistics);
        }

        //动态适配一下虚拟键
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {//android 10以下设备
            int navigatorHeight = SizeUtil.getNavigatorHeight(activity);
            inflate.findViewById(R.id.navigation_bar_placeholder).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigatorHeight));
        }

        View shadowView = inflate.findViewById(R.id.shadow_view);
        LinearLayout llPunchInInfo = inflate.findViewById(R.id.ll_punch_info);
        llPunchInInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectNextNotifyTime.setVisibility(View.GONE);
            }
        });
        tv15Days.setSelected(selectedOption[0] == 0);
        tv30Days.setSelected(selectedOption[0] == 1);
        tvForever.setSelected(selectedOption[0] == 2);
        TextView finalTv15Days = tv15Days;
        TextView finalTv30Days = tv30Days;
        TextView finalTvForever = tvForever;
        tv15Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 0;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });
        tv30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 1;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });
        tvForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 2;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });

        tConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code sent depends on the option. Only 0–2 are ever assigned, so exactly one
                // message is sent before dismissal.
                if (selectedOption[0] == 0) {
                    callback.onPunchInMessage("02"); //15天
                } else if (selectedOption[0] == 1) {
                    callback.onPunchInMessage("01"); //30天
                } else if (selectedOption[0] == 2) {
                    callback.onPunchInMessage("00");//永不
                }
                flSelectNextNotifyTime.setVisibility(View.GONE);
                // Order: the message is sent first, then the dialog is dismissed, which also fires
                // the dismiss listener below, and then the callback is told it was dismissed.
                DialogUtil.getPunchInDialog().dismiss();
                callback.onPunchInDismissed();
            }
        });

        mPunchInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismissal path, including confirm, so the isShowing guard
                // above sees no stale dialog.
                setPunchInDialog(null);

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectNextNotifyTime.setVisibility(View.GONE);
            }
        });

        mPunchInDialog.setContentView(inflate);
        Window window = mPunchInDialog.getWindow();
        mPunchInDialog.setCanceledOnTouchOutside(false);
        // A sub-panel window has to attach to a parent window's token. If no valid token is
        // available, show() throws BadTokenException, which is handled below.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);
        View decor = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This later call overrides the white navigation bar color set above.
        window.setNavigationBarColor(0xFAFAFA);

        LocationManager mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        mPunchInDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                int mCurZNetCount = ZNetLocationManager.getInstance().getNetCount();
                String address = ZNetLocationManager.getInstance().getZNetAddr();
                Object token = window.getAttributes().token;
                Debug.log("DialogUtil", "onShow: " + address + ",当前使用znet定位" + mCurZNetCount + "次,token:" + token + " " + mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

                // Back can dismiss the dialog only after a location source exists: at least one
                // ZNet fix or GPS switched on. Touches outside never dismiss it, because of the
                // earlier setCanceledOnTouchOutside(false).
                mPunchInDialog.setCancelable(mCurZNetCount > 0 || mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

                // 自动打卡
                if (autoPunchIn) {
                    // Simulates a tap on the punch-in button 600 ms after the window is shown. The
                    // delay is measured from onShow, not from when the dialog was created.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        tvPunchIn.callOnClick();
                    }, 600);
                }

            }
        });
        try {
            mPunchInDialog.show();
            Debug.log("DialogUtil", "showDailyPunchInDialog: 层级" + window.getAttributes().type);
        } catch (WindowManager.BadTokenException e) {
            Debug.log("DialogUtil", e.toString());
            // On a bad token, the Activity window's token is copied in and show() is tried once
            // more. If that second attempt fails, the exception propagates. If there is no token
            // to copy, nothing is shown, and mPunchInDialog stays set but not showing, so the next
            // call builds a fresh dialog.
            if (activity.getWindow() != null && activity.getWindow().getAttributes() != null && activity.getWindow().getAttributes().token != null) {
                window.getAttributes().token = activity.getWindow().getAttributes().token;
                mPunchInDialog.show();
            }
        }
    }

    public abstract static class OnPunchInCallback {
        public abstract void onPunchInMessage(String message);

        public abstract void onPunchInDismissed();

        public void onDismiss2() {
        }

        public abstract void onPunchInCancelled();
    }

    public static void showDateSelectDialog(Context context, List<String> signInDates, String curDate, MonthViewLayout.OnDayClickListener selectListener) {
        // The date picker toggles. If any dialog held in mDialog is showing, even one from another
        // method, this call only dismisses it and shows nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        }
        mDialog = new BottomSheetDialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_calendar_select, null);

        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The sheet container is the content view's parent, which exists only after
        // setContentView, so this must come after that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // The division happens first, e.g. a 1800 px display gives 1800 / 3 * 2 + 3 = 1203 px, 3
        // px more than the calendar's max height of 1200.
        behavior.setPeekHeight(ScreenUtil.getDisplayHeight() / 3 * 2 + 3);
        behavior.setSkipCollapsed(true);
        CalendarView calendarView = mDialog.findViewById(R.id.calendar_view);
        calendarView.setCalendarData(signInDates, curDate);
        calendarView.setOnDayClickListener(selectListener);
        calendarView.setMaxHeight(ScreenUtil.getDisplayHeight() / 3 * 2);
        // Posted so that scrolling and expanding happen after the calendar has been laid out.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToPosition();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);    //默认展开弹窗
            }
        });

        mDialog.show();
    }

    public static void showDelete(Context context, final VersionUpdatedListener listener) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        // Unlike the date picker, an open dialog is closed here and the new one is still shown.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_delete_type, null);
        final TextView tv_top_one = (TextView) view.findViewById(R.id.tv_top_one);
        final FrameLayout fl_cancel = (FrameLayout)view.findViewById(R.id.tv_cancel);
        tv_top_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                listener.closeSelect();
            }
        });

        fl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // Gravity and size are set after show(). The width is the display's pixel width, from the
        // Display object.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
    }


    public static void showDeleteFloatPopwindow(Context context, View root, int xoffset, int yoffset, ContentClickCallback callback) {
        View popview = View.inflate(context, R.layout.layout_delete_float_window, null);
        PopupWindow popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onContentClick();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        // Measuring with 0, 0 (unspecified) gives the popup's natural height before it is shown,
        // so it can be lifted by that height above the drop-down position.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(root, xoffset, yoffset - popview.getMeasuredHeight(), Gravity.TOP);

    }

    public interface ContentClickCallback {
        void onContentClick();
    }

    public interface CompanyInfoCallback {
        void onConfirm(String name, String pwd);
    }

    /**
     * There is no isShowing check, so any dialog held in mDialog is overwritten without being
     * dismissed.
     */
    public static void showEditCompanyDialog(Activity context, String companyName, String companyPwd, CompanyInfoCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_company, null);
        EditText etCompanyName = view.findViewById(R.id.et_company_name);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        EditText etPwd = view.findViewById(R.id.et_pwd);
        ImageView ivClearPwd = view.findViewById(R.id.iv_clear_pwd);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // Input beyond 10 characters is blocked, matching the upper limit of the enable rule.
        CommonUtils.setMaxInputFilter(context, etCompanyName, 10, "不能超过10字");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm(etCompanyName.getText().toString().trim(), etPwd.getText().toString());
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyName.setText("");
                tvConfirm.setEnabled(false);
                ivClear.setVisibility(View.GONE);
            }
        });
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only for a trimmed name of 2–10 characters and a password of
                // exactly 6 characters, untrimmed. The same rule is repeated in the password
                // watcher, so keep the two in step.
                tvConfirm.setEnabled(etCompanyName.getText().toString().trim().length() >= 2 && etCompanyName.getText().toString().trim().length() <= 10 && etPwd.getText().toString().length() == 6);
                if (etCompanyName.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
                tvConfirm.setEnabled(false);
                ivClearPwd.setVisibility(View.GONE);
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvConfirm.setEnabled(etCompanyName.getText().toString().trim().length() >= 2
                        && etCompanyName.getText().toString().trim().length() <= 10 && etPwd.getText().toString().length() == 6);

                if (etPwd.getText().toString().trim().length() > 0) {
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.GONE);
                }
            }
        });

        // The text is set after the watchers are attached, so the confirm state and clear icons
        // reflect the initial values.
        etCompanyName.setText(companyName);
        etCompanyName.setSelection(etCompanyName.getText().toString().length());
        etPwd.setText(companyPwd);
        etPwd.setSelection(etPwd.getText().toString().length());
        // Clearing these flags lets the dialog take focus and the soft keyboard. ALWAYS_VISIBLE
        // opens the keyboard on show, and ADJUST_RESIZE shrinks the window above it.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // Focus is requested after show(), once the window exists.
        etCompanyName.setFocusable(true);
        etCompanyName.setFocusableInTouchMode(true);
        etCompanyName.requestFocus();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度按屏幕大小常数
        window.setAttributes(params);
        View decorView = window.getDecorView();
        ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
        decorView.setLayoutParams(new WindowManager.LayoutParams(layoutParams.width, layoutParams.height - SizeUtil.getNavigatorHeight(context)));
    }
}
