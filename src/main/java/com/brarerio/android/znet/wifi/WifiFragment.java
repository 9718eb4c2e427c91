/*
 * Shows nearby Wi-Fi access points and the current connection on one screen. onCreateView binds
 * the views, builds the checkbox set and an intent filter, and makes a broadcast receiver.
 * onResume registers that receiver and refreshes, and onPause unregisters it. Every refresh,
 * whether from onResume, a broadcast or the MAC checkbox, goes through updateWifiData. That method
 * reads WifiManager scan results, turns each one into a HotspotBean with a vendor looked up in the
 * application's MAC map, and rebuilds the table row by row. The same pass fills the signal,
 * device, access-point and DNS panels and hands the scan list to the channel sheet.
 */
package com.brarerio.android.znet.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.HotspotBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DnsUtils;
import com.brarerio.android.znet.util.IPUtils;
import com.brarerio.android.znet.util.MacUtils;
import com.brarerio.android.znet.widget.WifiChannelSheet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WifiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WifiFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView mTvTip;
    private TableLayout mTableWifiList;
    /**
     * Beans behind the rows of the current table; cleared and refilled on each rebuild, so this
     * list and the table always match.
     */
    private final List<HotspotBean> hotspots = new ArrayList<>();
    /**
     * Text for the signal panel, rebuilt from WifiInfo on each refresh that has connection info.
     */
    private String tv_spot_text = "";
    private TextView mTvSpot;
    private TextView mTvAp;
    private TextView mTvDevice;
    private TextView mTvMore;
    private CheckBox mCbMac;
    private CheckBox mCbAp;
    /**
     * Holds "AP" and/or "MAC"; only "MAC" changes what the table shows, choosing BSSID over vendor
     * in the second column. It is created in initData, so the header and row builders must not run
     * before that.
     */
    private Set<String> checkedList;
    private WifiChannelSheet mWifiChannelSheet;
    /**
     * Scan list behind the current table. updateWifiData compares the next scan with it to skip
     * rebuilding an unchanged table, and the MAC checkbox swaps in an empty list to force a
     * rebuild.
     */
    private List<ScanResult> wifiList = new ArrayList<>();
    private TextView mTvArp;
    private TextView mTvNoNet;
    private LinearLayout mLlNet;
    private TextView mTvConnectedStatus;

    private WifiManager wifiManager;
    private IntentFilter wifiIntent;
    private BroadcastReceiver mWifiReceiver;
    /**
     * Inflated once and kept across view recreation, so onCreateView hands back the same views and
     * checkbox states survive.
     */
    private View rootView;

    //Fragment可见性标志位
    private boolean mVisibleFlag = true;

    public WifiFragment() {

    }

    //创建表的头
    public void createTableHeader(TableLayout parent) {
        // Every cell gets width 0 and a weight. The weights 0.25 + 0.3 + 0.15 × 3 add to 1.0, so
        // the columns split the row width in those shares, and data rows use the same weights so
        // their columns line up with the header.
        TableRow tableRow = new TableRow(parent.getContext());
        TableLayout.LayoutParams lpContent = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

        lpContent.gravity = Gravity.CENTER_HORIZONTAL;

        tableRow.setLayoutParams(lpContent);
        tableRow.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_name = new TextView(parent.getContext());
        //设置文本框的布局
        tv_name.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f));
        tv_name.setText(getString(R.string.name_1));
        tv_name.setTextSize(12);
        tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.znet_color_001));
        tv_name.setGravity(Gravity.CENTER);
        tv_name.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_company = new TextView(parent.getContext());
        //设置文本框的布局
        tv_company.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f));
        tv_company.setTextSize(12);
        tv_company.setTextColor(parent.getContext().getResources().getColor(R.color.znet_color_001));
        tv_company.setGravity(Gravity.CENTER);
        tv_company.setBackgroundResource(R.drawable.form_item_bg_top_right);


        // Uses the same checkedList test as createTableRow, so the column title matches its
        // content; reading checkedList means initData must already have run.
        if (checkedList.contains("MAC")){
            tv_company.setText("MAC");
        }else {
            tv_company.setText(getString(R.string.item_form_head_arp_text_2));
        }


        TextView tv_signal_strength = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_strength.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.15f));
        tv_signal_strength.setText(getString(R.string.strength));
        tv_signal_strength.setTextSize(12);
        tv_signal_strength.setTextColor(parent.getContext().getResources().getColor(R.color.znet_color_001));
        tv_signal_strength.setGravity(Gravity.CENTER);
        tv_signal_strength.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_signal_frequency = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_frequency.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.15f));
        tv_signal_frequency.setText(getString(R.string.frequency));
        tv_signal_frequency.setTextSize(12);
        tv_signal_frequency.setTextColor(parent.getContext().getResources().getColor(R.color.znet_color_001));
        tv_signal_frequency.setGravity(Gravity.CENTER);
        tv_signal_frequency.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_signal_channel = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_channel.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.15f));
        tv_signal_channel.setText(getString(R.string.signal_channel));
        tv_signal_channel.setTextSize(12);
        tv_signal_channel.setTextColor(parent.getContext().getResources().getColor(R.color.znet_color_001));
        tv_signal_channel.setGravity(Gravity.CENTER);
        tv_signal_channel.setBackgroundResource(R.drawable.form_item_bg_top_right);

        tableRow.addView(tv_name);
        tableRow.addView(tv_company);
        tableRow.addView(tv_signal_strength);
        tableRow.addView(tv_signal_frequency);
        tableRow.addView(tv_signal_channel);

        parent.addView(tableRow);
    }

    //创建表的每一行
    private void createTableRow(TableLayout parent, HotspotBean hotspotBean) {
        // Builds one data row; rows are added in scan order with no sorting. Cells use
        // MATCH_PARENT height, unlike the header's WRAP_CONTENT, so every cell fills the row's
        // height.
        TableRow tableRow = new TableRow(parent.getContext());
        TableLayout.LayoutParams lpContent = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

        lpContent.gravity = Gravity.CENTER_HORIZONTAL;

        tableRow.setLayoutParams(lpContent);
        tableRow.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_name = new TextView(parent.getContext());
        //设置文本框的布局
        tv_name.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
        tv_name.setText(hotspotBean.getSsid());
        tv_name.setTextSize(14);
        tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.common_blue));
        tv_name.setGravity(Gravity.CENTER);
        tv_name.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_company = new TextView(parent.getContext());
        //设置文本框的布局
        tv_company.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
        tv_company.setTextSize(14);
        tv_company.setTextColor(parent.getContext().getResources().getColor(R.color.common_blue));
        tv_company.setGravity(Gravity.CENTER);
        tv_company.setBackgroundResource(R.drawable.form_item_bg_top_right);


        // With MAC checked the column shows the BSSID; otherwise it shows the vendor, which itself
        // falls back to the BSSID when the lookup in updateWifiData found nothing.
        if (checkedList.contains("MAC")){
            tv_company.setText(hotspotBean.getBssid());
        }else {
            tv_company.setText(hotspotBean.getCompany());
        }



        TextView tv_signal_strength = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_strength.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.15f));
        // Level is the scan's signal strength in dBm, shown as a plain number; frequency is in
        // MHz, and the channel comes from getChannelByFrequency, where -1 marks an unlisted
        // frequency.
        tv_signal_strength.setText(String.valueOf(hotspotBean.getLevel()));
        tv_signal_strength.setTextSize(14);
        tv_signal_strength.setTextColor(parent.getContext().getResources().getColor(R.color.common_blue));
        tv_signal_strength.setGravity(Gravity.CENTER);
        tv_signal_strength.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_signal_frequency = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_frequency.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.15f));
        tv_signal_frequency.setText(String.valueOf(hotspotBean.getFrequency()));
        tv_signal_frequency.setTextSize(14);
        tv_signal_frequency.setTextColor(parent.getContext().getResources().getColor(R.color.common_blue));
        tv_signal_frequency.setGravity(Gravity.CENTER);
        tv_signal_frequency.setBackgroundResource(R.drawable.form_item_bg_top_right);

        TextView tv_signal_channel = new TextView(parent.getContext());
        //设置文本框的布局
        tv_signal_channel.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.15f));
        tv_signal_channel.setText(String.valueOf(hotspotBean.getChannel()));
        tv_signal_channel.setTextSize(14);
        tv_signal_channel.setTextColor(parent.getContext().getResources().getColor(R.color.common_blue));
        tv_signal_channel.setGravity(Gravity.CENTER);
        tv_signal_channel.setBackgroundResource(R.drawable.form_item_bg_top_right);

        tableRow.addView(tv_name);
        tableRow.addView(tv_company);
        tableRow.addView(tv_signal_strength);
        tableRow.addView(tv_signal_frequency);
        tableRow.addView(tv_signal_channel);

        parent.addView(tableRow);
    }


    public static WifiFragment newInstance(String param1, String param2) {
        return new WifiFragment();
    }

    //ViewPager默认Fragment为懒加载模式
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean mIsVisibleToUser = isVisibleToUser; //存储了用户当前想要区的页面
        // True only when the pager marks this page as the user's and the fragment is resumed, so a
        // page shown while the activity is paused counts as hidden. The receiver only logs this
        // flag; updateWifiData checks isVisible() instead.
        mVisibleFlag = mIsVisibleToUser && isResumed(); //不在Activity前台也相当于不可见
        Log.e("mVisibleFlag",""+mVisibleFlag);
    }


    //首字母大写
    public static String captureName(String name) {
        // The name must be non-empty, since cs[0] is read. Only the first character changes, e.g.
        // "wifi" gives "Wifi".
        char[] cs = name.toCharArray();//把字符串转化成char数组
        cs[0] = Character.toUpperCase(cs[0]);
        return String.valueOf(cs);

    }

    //频率得到信道
    private int getChannelByFrequency(int frequency) {
        // Maps a centre frequency in MHz to an 802.11 channel number, e.g. 2437 gives 6 and 5180
        // gives 36. Any frequency not listed, including values between listed ones, gives -1. Some
        // 2.4 GHz and 5 GHz cases share a number, such as 2442 and 5035 both giving 7, so the
        // channel alone does not tell the band.
        switch (frequency) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
            case 5035:
                return 7;
            case 2447:
            case 5040:
                return 8;
            case 2452:
            case 5045:
                return 9;
            case 2457:
                return 10;
            case 2462:
            case 5055:
                return 11;
            case 2467:
            case 5060:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;
            case 5080:
                return 16;
            case 5160:
                return 32;
            case 5170:
                return 34;
            case 5180:
                return 36;
            case 5190:
                return 38;
            case 5200:
                return 40;
            case 5210:
                return 42;
            case 5220:
                return 44;
            case 5230:
                return 46;
            case 5240:
                return 48;
            case 5250:
                return 50;
            case 5260:
                return 52;
            case 5270:
                return 54;
            case 5280:
                return 56;
            case 5290:
                return 58;
            case 5300:
                return 60;
            case 5310:
                return 62;
            case 5320:
                return 64;
            case 5340:
                return 68;
            case 5480:
                return 96;
            case 5500:
                return 100;
            case 5510:
                return 102;
            case 5520:
                return 104;
            case 5530:
                return 106;
            case 5540:
                return 108;
            case 5550:
                return 110;
            case 5560:
                return 112;
            case 5570:
                return 114;
            case 5580:
                return 116;
            case 5590:
                return 118;
            case 5600:
                return 120;
            case 5610:
                return 122;
            case 5620:
                return 124;
            case 5630:
                return 126;
            case 5640:
                return 128;
            case 5660:
                return 132;
            case 5670:
                return 134;
            case 5680:
                return 136;
            case 5690:
                return 138;
            case 5700:
                return 140;
            case 5710:
                return 142;
            case 5720:
                return 144;
            case 5745:
                return 149;
            case 5755:
                return 151;
            case 5765:
                return 153;
            case 5775:
                return 155;
            case 5785:
                return 157;
            case 5795:
                return 159;
            case 5805:
                return 161;
            case 5815:
                return 163;
            case 5825:
                return 165;
            case 5835:
                return 167;
            case 5845:
                return 169;
            case 5855:
                return 171;
            case 5865:
                return 173;
            case 5875:
                return 175;
            case 5885:
                return 177;
            case 5900:
                return 180;
            case 5910:
                return 182;
            case 5915:
                return 183;
            case 5920:
                return 184;
            case 5935:
                return 187;
            case 5940:
                return 188;
            case 5945:
                return 189;
            case 5960:
                return 192;
            case 5980:
                return 196;
            default:
                return -1;
        }
    }


    private void initData() {

        // Runs on every onCreateView, after initView. checkedList starts with "AP", and with "MAC"
        // only when the MAC box is checked, as it stays in a reused view.
        checkedList = new HashSet<>();
        checkedList.add("AP");
        if (mCbMac.isChecked()) checkedList.add("MAC");

        // Manager taken from the fragment's context; updateWifiData fetches it again from the
        // activity if it is null.
        wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        // Scan results, Wi-Fi on/off changes and the app's own MAC-data action all lead the
        // receiver to the same full refresh.
        wifiIntent = new IntentFilter();
        wifiIntent.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        wifiIntent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiIntent.addAction("com.brarerio.android.znet.action_get_mac_data");

    }

    private void initListener() {
        // The fragment itself handles both checkboxes; see onCheckedChanged.
        mCbMac.setOnCheckedChangeListener(this);
        mCbAp.setOnCheckedChangeListener(this);

        // A new receiver is made on every onCreateView. onResume registers whichever one is
        // current and onPause unregisters that same field, so the two calls must stay paired. The
        // intent's action and extras are not read; any matching broadcast just refreshes.
        mWifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("mVisibleFlag1",""+getVisibleFlag(WifiFragment.this));
                refreshWifiData(WifiFragment.this);
            }
        };
    }

    /**
     * Static entry used by the receiver; it only forwards to updateWifiData.
     */
    public static void refreshWifiData(WifiFragment wifiFragment) {
        wifiFragment.updateWifiData();
    }

    public static boolean getVisibleFlag(WifiFragment wifiFragment) {
        return wifiFragment.mVisibleFlag;
    }

    private void updateWifiData() {
        // No refresh while the fragment is hidden or detached, because the views, getString and
        // the activity are needed below.
        if(!isVisible()){
            return;
        }
        if(getActivity()==null)
            return;
        if (wifiManager == null){
            // Fallback for when initData left the manager unset.
            wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        }
        // Posted before the permission check, so observers of "wifi_enable" learn the switch state
        // even when location permission is missing.
        LiveDataBus.get().with("wifi_enable").setValue(wifiManager.isWifiEnabled());//更新wifi开关状态
        //判断位置等权限
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // Without fine location the method returns here and leaves the table and panels as they
        // were; scan results are not read without this permission.
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {//未授予以下权限时返回
            return;
        }

        if (wifiManager.isWifiEnabled()) {
            //与之前相同时不刷新界面
            if (wifiList.equals(wifiManager.getScanResults()))
                return;
            // From here the table is rebuilt from scratch. Old rows and beans go first, and the
            // header is added only after the new beans are built, so it always ends up as the
            // first row.
            mTableWifiList.removeAllViews();
            hotspots.clear();
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The scan is read again here and kept as the baseline for the next comparison.
            wifiList = wifiManager.getScanResults();
            if (!CommonUtils.isListEmpty(wifiList)){
                mTvTip.setVisibility(View.GONE);
            }else {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText(R.string.no_wifi_network_nearby);
            }
            // The channel sheet gets the list even when it is empty, so it updates together with
            // the tip text.
            onWifiChanged(wifiList);
            // With no WifiInfo the table stays empty, header included, and the panels keep their
            // old text.
            if (wifiList != null && wifiInfo != null) {
                // E.g. RSSI -55, link speed 72 and frequency 2437 give "-55 dbm", "72 Mbps", "2437
                // MHz" and the channel label followed by 6, one per line.
                tv_spot_text = wifiInfo.getRssi() + " dbm" + "\n"
                        + wifiInfo.getLinkSpeed() + " Mbps" + "\n"
                        + wifiInfo.getFrequency() + " MHz" + "\n"
                        + getString(R.string.signal_channel) + getChannelByFrequency(wifiInfo.getFrequency());

                for (int i = 0; i < wifiList.size(); i++) {
                    ScanResult scanResult = wifiList.get(i);
                    HotspotBean hotspot = new HotspotBean();
                    hotspot.setSsid(scanResult.SSID);
                    hotspot.setBssid(scanResult.BSSID);
                    //对获取到的MAC进行处理后在MacData中寻找厂商，未找到厂商时显示MAC
                    String key = MacUtils.getMacKey(scanResult.BSSID);
                    // The key from MacUtils.getMacKey indexes the application's MAC map; on a miss
                    // the BSSID itself is stored as the company.
                    if (MyApplication.getMacData().containsKey(key)) {
                        String company = MyApplication.getMacData().get(key);
                        hotspot.setCompany(company);
                    } else {
                        hotspot.setCompany(scanResult.BSSID);
                    }
                    hotspot.setFrequency(scanResult.frequency);
                    hotspot.setLevel(scanResult.level);
                    hotspot.setChannel(getChannelByFrequency(scanResult.frequency));
                    hotspots.add(hotspot);

                }
                createTableHeader(mTableWifiList);
                for (HotspotBean hotspot : hotspots) {
                    createTableRow(mTableWifiList, hotspot);
                }
                mTvSpot.setText(tv_spot_text);

                String dns = DnsUtils.getDns(getContext());

                // getSSID returns a readable name wrapped in double quotes, so the quotes are
                // stripped before the name is shown above the DNS line.
                mTvMore.setText(wifiInfo.getSSID().replace("\"", "") + "\n" + "DNS:" + dns);

                //本机品牌：
                mTvDevice.setText(Build.BRAND + "\n" +
                        IPUtils.getIpAddress(wifiInfo, wifiManager)
                        + "\n" + MacUtils.getMacAddress());
                // The connected state is shown only if the connected BSSID also appears in the
                // current scan; a connection whose access point is missing from the list shows as
                // not connected. The loop keeps the last match, which is the same string as any
                // earlier one.
                String connectedBSSID = null;
                WifiManager wifiService = wifiManager;
                if (wifiService != null) {
                    String bssid = wifiInfo.getBSSID();
                    if (wifiList != null && bssid != null) {
                        for (int i = 0; i < wifiList.size(); i++) {

                            ScanResult s = wifiList.get(i);
                            if (bssid.equals(s.BSSID)) {
                                connectedBSSID =s.BSSID;
                            }
                        }
                    }
                }
                if (connectedBSSID != null){
                    mLlNet.setVisibility(View.VISIBLE);
                    mTvMore.setVisibility(View.VISIBLE);
                    mTvNoNet.setVisibility(View.GONE);
                    mTvConnectedStatus.setText(getString(R.string.fragment_wifi_text_1));

                    // Vendor lookup as for the rows, but a miss shows the unknown-manufacturer
                    // text instead of the BSSID. The panel lists vendor, gateway address and BSSID
                    // on three lines.
                    String key = MacUtils.getMacKey(connectedBSSID);

                    String value = getString(R.string.unknown_manufacturer);
                    String wifiGateway = IPUtils.getWifiRouteIPAddress(wifiManager);

                    if (MyApplication.getMacData().containsKey(key)) {
                        value = MyApplication.getMacData().get(key);
                    }

                    mTvAp.setText(value + "\n" + wifiGateway + "\n" + connectedBSSID);
                }else {
                    //以下3个控件在Wifi未接入时隐藏，接入后显示
                    mLlNet.setVisibility(View.GONE);
                    mTvMore.setVisibility(View.GONE);
                    mTvNoNet.setVisibility(View.VISIBLE);
                    mTvConnectedStatus.setText(getString(R.string.not_connected));
                }
            }
        } else {
            //以下3个控件在Wifi未接入时隐藏，接入后显示
            mLlNet.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            mTvNoNet.setVisibility(View.VISIBLE);
            // With Wi-Fi off, the tip explains the state, but the table, wifiList and channel
            // sheet are not touched, so the last rows stay until the next rebuild.
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(getString(R.string.fragment_wifi_text_0));
            mTvConnectedStatus.setText(getString(R.string.not_connected));
        }
    }

    /**
     * 将最新的Wifi信息传递给Wifi频道控件
     */
    private void onWifiChanged(List<ScanResult> resultList) {
        // Called on every rebuild, before the hotspot beans are made, with the scan list exactly
        // as WifiManager returned it.
        mWifiChannelSheet.setWifiInfos(resultList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the view inflated earlier; onDestroyView detaches it from its old parent so it
        // can be returned again here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wifi, container, false);
        }
        // The order matters: initData reads mCbMac, so views are bound first, and initListener
        // creates the receiver that onResume will register.
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initView(View view) {
        mTvTip = view.findViewById(R.id.tv_tip);
        mTableWifiList = view.findViewById(R.id.key_value_wifi_list);
        mTvSpot = view.findViewById(R.id.tv_spot);
        mTvAp = view.findViewById(R.id.tv_ap);
        mTvDevice = view.findViewById(R.id.tv_device);
        mTvMore = view.findViewById(R.id.tv_more);
        mCbMac = view.findViewById(R.id.cbox_mac);
        mCbAp = view.findViewById(R.id.cbox_ap);
        mWifiChannelSheet = view.findViewById(R.id.wcs);
        mTvArp = view.findViewById(R.id.tv_arp);
        mTvNoNet = view.findViewById(R.id.tv_no_net);
        mLlNet = view.findViewById(R.id.layout_net);
        mTvConnectedStatus = view.findViewById(R.id.tv_connected_status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set false in onDestroyView, onPause and onDestroy, so it stays false until
        // setUserVisibleHint sets it again.
        mVisibleFlag = false;
        // Detach the cached root so the next onCreateView can hand it to a new container; a view
        // that still has a parent cannot be added again.
        if(rootView!=null&&rootView.getParent()!=null){
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVisibleFlag = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so no broadcast refreshes run while the fragment is
        // paused.
        if(getActivity()!=null)
            getActivity().unregisterReceiver(mWifiReceiver);
        mVisibleFlag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null) {
            // Register first, then refresh at once, so the screen fills without waiting for the
            // next scan broadcast.
            getActivity().registerReceiver(mWifiReceiver, wifiIntent);
            updateWifiData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbox_mac:
                if (isChecked) {
                    checkedList.add("MAC");
                } else {
                    checkedList.remove("MAC");
                }
                // Only the MAC box refreshes the table. The AP box changes checkedList, but the
                // table code reads only "MAC" from it. The last scan is forgotten, so the refresh
                // rebuilds the table even when the scan has not changed.
                wifiList = new ArrayList<>();
                updateWifiData();
                break;
            case R.id.cbox_ap:
                if (isChecked) {
                    checkedList.add("AP");
                } else {
                    checkedList.remove("AP");
                }
                break;
        }
    }
}
