/*
 * Tracks the signal level and active state of two SIM slots and passes changes on to registered
 * listeners. It also offers static helpers for operator codes and names, airplane mode,
 * running-service checks and opening a radio info screen. A single shared instance is created
 * lazily by getInstance, which registers a SIM-state broadcast receiver, and destroyInstance
 * undoes that. When a SIM-state broadcast arrives, the receiver recomputes both slots' active
 * flags, resets their levels to 0 and notifies every listener. The two PhoneStateListener
 * subclasses turn telephony callbacks into notify* calls on the outer instance.
 */
package com.brarerio.android.znet.slot;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ReflectUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SlotUtils {
	/**
	 * Network codes used when mcc equals CN_MCC; getGeneralMnc and getOperatorNameByMCCMNC fold
	 * other codes into these three, and the three names below are the values those methods and
	 * getOperatorString return.
	 */
	public static final String CT_MNC = "11" ;
	public static final String CU_MNC = "01" ;
	public static final String CMCC_MNC = "00" ;

	public static final String CN_MCC = "460" ;
	public static final String CMCC = "中国移动" ;
	public static final String CT = "中国电信" ;
	public static final String CU = "中国联通" ;

	/**
	 * Slot indices passed to getSimState and getActiveSubscriptionInfoForSimSlotIndex; index 0 is
	 * the first SIM, 1 the second.
	 */
	public static final int INDEX_SIM1 = 0;
	public static final int INDEX_SIM2 = 1;
	
	public static final String TAG = "SignalStrengthsManager";
	/**
	 * Zero-length array used only as the monitor for the checks inside getInstance and
	 * destroyInstance.
	 */
	public static byte[] mLock = new byte[0];
	private static SlotUtils mInstance = null;
    private Sim1SignalStrengthsListener mSim1SignalStrengthsListener;
    private TelephonyManager mSim1TelephonyManager;//sim卡一电信管理类

	private Sim2SignalStrengthsListener mSim2SignalStrengthsListener;
	private TelephonyManager mSim2TelephonyManager;//sim卡二电信管理类

	/**
	 * Registered in the constructor and unregistered in destroyInstance, so each created instance
	 * must be destroyed before it is dropped or the receiver stays registered.
	 */
	private final SimStateReceive mSimStateReceiver;
	
	private final Context mContext = MyApplication.getContext();
	/**
	 * Live per-slot state: the listeners update mLevel, and the SIM-state receiver updates
	 * mIsActive and resets mLevel.
	 */
	private final SimSignalInfo mSim1SignalInfo = new SimSignalInfo();//sim卡一信号类
    private final SimSignalInfo mSim2SignalInfo = new SimSignalInfo();//sim卡二信号类
    /**
     * Stays null until the first register call, and destroyInstance sets it back to null; every
     * notify method checks for null first.
     */
    private ArrayList<OnSignalStrengthsChangedListener> mOnSignalStrengthsChangedListeners = null;
    private final SubscriptionManager mSubscriptionManager = SubscriptionManager.from(mContext);//订阅管理
	
	/**
	 * Sets up the slot listeners first, then registers for SIM_STATE_CHANGED, so slot state only
	 * changes from that point on.
	 */
	@TargetApi(22)
	private SlotUtils() {
		initListeners();
		mSimStateReceiver = new SimStateReceive();//创建广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SIM_STATE_CHANGED");
		mContext.registerReceiver(mSimStateReceiver, filter);//注册sim卡状态接收者
	}
	
	/**
	 * Calls SignalStrength.getLevel by reflection and returns -1 when the lookup or the call
	 * throws, after logging the message; callers store that -1 as a normal level.
	 */
	private int getSignalStrengthsLevel(SignalStrength signalStrength) {
		int level = -1;//信号等级
		try {
			Method method = SignalStrength.class.getDeclaredMethod("getLevel");//获取信号等级获取方法
			level = (Integer) method.invoke(signalStrength);//通过反射获取信号等级
		} catch (Exception e) {
			Debug.log(TAG, e.getMessage());
		}
		
		return level;
	}
	
	private void initListeners() {
		listenSimSignalStrengths(SimCard.SIM_CARD_1);//监听sim卡一信号
		listenSimSignalStrengths(SimCard.SIM_CARD_2);//监听sim卡二信号
	}
	
	/**
	 * These static accessors take the instance explicitly; the inner listener and receiver classes
	 * call them with SlotUtils.this.
	 */
	public static int signalLevelOf(SlotUtils utils, SignalStrength signalStrength) {
		return utils.getSignalStrengthsLevel(signalStrength);
	}

	public static SimSignalInfo getSim1SignalInfo(SlotUtils utils) {
		return utils.mSim1SignalInfo;
	}

	public static SimSignalInfo getSim2SignalInfo(SlotUtils utils) {
		return utils.mSim2SignalInfo;
	}
	
	public static void listenSim(SlotUtils utils, SimCard simCard) {
		utils.listenSimSignalStrengths(simCard);
	}
	
	public static void unListenSim(SlotUtils utils, SimCard simCard) {
		utils.unListenSimSignalStrengths(simCard);
	}

	@TargetApi(22)
	private void listenSimSignalStrengths(SimCard simCard) {
	}
	
	private void unListenSimSignalStrengths(SimCard simCard) {
	}
	
	/**
	 * Check, lock, check again: the unlocked test skips locking once the instance exists, and the
	 * second test inside the lock stops two threads that both saw null from each building an
	 * instance.
	 */
	public static SlotUtils getInstance() {
		if (null == mInstance) {//当mInstance!=null时，不进入同步代码块
			synchronized (mLock) {//同步
				if (null == mInstance) {//当mInstance==null时进入
					mInstance = new SlotUtils();
				}
			}
		}
		
		return mInstance;
	}
	
	/**
	 * Clears and drops the listener list, unregisters the SIM receiver and clears the shared
	 * reference, so the next getInstance builds a new instance and registers again.
	 */
	public void destroyInstance() {
		if (null != mInstance) {//当mInstance==null时不进入同步代码块
			synchronized (mLock) {//同步
				if (null != mInstance) {//当mInstance!=null时进入同步代码块
					if (mOnSignalStrengthsChangedListeners != null) {
						mOnSignalStrengthsChangedListeners.clear();
						mOnSignalStrengthsChangedListeners = null;
					}
					
					mContext.unregisterReceiver(mSimStateReceiver);//取消注册sim卡接收者广播
					mInstance = null;
				}
			}
		}
	}
	
	public static Context getContext(SlotUtils instance) {
		return instance.mContext;
	}
	
	public static SubscriptionManager getSubscriptionManager(SlotUtils instance) {
		return instance.mSubscriptionManager;
	}
	
	public enum SimCard {
		SIM_CARD_1,
		SIM_CARD_2
	}
	
	/**
	 * Returns a new array that holds the same info objects the instance keeps updating, with SIM1
	 * at index 0 and SIM2 at index 1.
	 */
	public SimSignalInfo[] getSimSignalInfos() {
		return new SimSignalInfo[] { mSim1SignalInfo, mSim2SignalInfo };
	}
	
	/**
	 * mLevel is whatever getSignalStrengthsLevel returned, including -1, or 0 after a SIM-state
	 * reset; mIsActive is written only by SimStateReceive.
	 */
	public class SimSignalInfo {
		public int mLevel;
		public boolean mIsActive;
	}

	/**
	 * sim1信号接收者
	 */
	public class Sim1SignalStrengthsListener extends PhoneStateListener {//接口实现类
		
		/**
		 * Writes subId into the inherited field named mSubId by reflection before any callback
		 * arrives.
		 */
		public Sim1SignalStrengthsListener(int subId) {
			super();
			ReflectUtils.setFieldValue(this, "mSubId", subId);
		}
		
		@Override
		public void onServiceStateChanged(ServiceState serviceState) {//服务状态更改的回调
			super.onServiceStateChanged(serviceState);
			if (serviceState == null) {
				return;
			}
			
			notifyServiceStateChanged(serviceState);
		}
		
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {//信号强度改变的回调
			super.onSignalStrengthsChanged(signalStrength);
			int level = signalLevelOf(SlotUtils.this, signalStrength);
			// Listeners are notified only when the level changes: if the stored level is 2 and a
			// reading of 3 arrives, 3 is stored, SIM_CARD_1 and 3 go to every listener and a log
			// line is written; a second reading of 3 does nothing.
			if (getSim1SignalInfo(SlotUtils.this).mLevel != level) {
				getSim1SignalInfo(SlotUtils.this).mLevel = level;
				notifyChange(SimCard.SIM_CARD_1, getSim1SignalInfo(SlotUtils.this).mLevel);
				Debug.log(TAG, "sim 1 signal strengths level = " + getSim1SignalInfo(SlotUtils.this).mLevel);
			}
		}
		
		@Override
		public void onCellInfoChanged(List<CellInfo> cellInfo) {//基站信息更改的回调
			super.onCellInfoChanged(cellInfo);

			// Empty cell lists are dropped here, so listeners only see lists that hold entries.
			if (CommonUtils.isListEmpty(cellInfo)) {
				return;
			}
			
			notifyCellInfoChange(cellInfo);
		}
		
		@Override
		public void onCellLocationChanged(CellLocation location) {//蜂窝位置更改的回调
			super.onCellLocationChanged(location);

			if (location == null) {
				return;
			}
			
			notifyCellLocationChange(location);
		}
	}

	/**
	 * Same flow as the SIM1 listener, except that signal levels go into the SIM2 info object and
	 * are reported as SIM_CARD_2.
	 */
	public class Sim2SignalStrengthsListener extends PhoneStateListener {//接口实现类
		
		public Sim2SignalStrengthsListener(int subId) {
			super();
			ReflectUtils.setFieldValue(this, "mSubId", subId);
		}
		
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			int level = signalLevelOf(SlotUtils.this, signalStrength);
			// Same change test as for SIM1: an unchanged level is neither stored, reported nor
			// logged.
			if (getSim2SignalInfo(SlotUtils.this).mLevel != level) {
				getSim2SignalInfo(SlotUtils.this).mLevel = level;
				notifyChange(SimCard.SIM_CARD_2, getSim2SignalInfo(SlotUtils.this).mLevel);
				Debug.log(TAG, "sim 2 signal strengths level = " + getSim2SignalInfo(SlotUtils.this).mLevel);
			}
		}
		
		@Override
		public void onCellInfoChanged(List<CellInfo> cellInfo) {
			super.onCellInfoChanged(cellInfo);
			if (CommonUtils.isListEmpty(cellInfo)) {
				return;
			}
			
			notifyCellInfoChange(cellInfo);
		}
		
		@Override
		public void onCellLocationChanged(CellLocation location) {
			super.onCellLocationChanged(location);
			if (location == null) {
				return;
			}
			
			notifyCellLocationChange(location);
		}
		
		@Override
		public void onServiceStateChanged(ServiceState serviceState) {
			super.onServiceStateChanged(serviceState);
			if (serviceState == null) {
				return;
			}
			
			notifyServiceStateChanged(serviceState);
		}
	}

	/**
	 * 判断飞行模式
	 */
	public static boolean isAirPlaneModeOn(){
		// When the setting cannot be read, flag stays 0 and the method returns false; only a
		// stored value of 1 counts as on.
		int flag = 0;
		try {
			flag = Settings.Global.getInt(MyApplication.getContext().getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}

		return flag == 1;
	}

	/**
	 * 判断服务是否在运行
	 */
	public static boolean isServiceRunning() {
		// Compares the class name of each running service, up to 1000 of them, with
		// CellularService; an empty list or any exception gives false.
		String className = CellularService.class.getName();

		if (TextUtils.isEmpty(className)) {
			return false;
		}

		try {
			ActivityManager am = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);

			List<ActivityManager.RunningServiceInfo> serviceList =
					am.getRunningServices(1000);

			if (CommonUtils.isListEmpty(serviceList)) {
				return false;
			}

			for (int index = 0; index < serviceList.size(); index++) {
				if (serviceList.get(index).service.getClassName().equals(className)) {
					return true;
				}
			}

			return false;
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * 判断轨迹服务是否在运行
	 */
	public static boolean isTrackServiceRunning() {
		// Same scan as isServiceRunning but for RecordLocationTrackService and capped at 200
		// entries; it has no try block, so exceptions from the lookup reach the caller.
		boolean isServiceRunning = false;
		String className = RecordLocationTrackService.class.getName();
		ActivityManager mActivityManager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = mActivityManager.getRunningServices(200);
		if (serviceList.size() <= 0) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isServiceRunning = true;
				break;
			}
		}
		return isServiceRunning;
	}

	/**
	 * Normalizes an MNC to one of the three codes for MCC 460, testing the operator name first and
	 * then the raw code. Branch order matters: with mnc "07" the first branch gives "00"; with
	 * oper "China Mobile" and mnc "99" the name wins and gives "00"; with oper "CU" but mnc "00"
	 * the first branch still matches and gives "00". Any other MCC, or an unmatched code, returns
	 * mnc unchanged, and an empty mnc returns "".
	 */
	public static String getGeneralMnc(String mcc, String mnc, String oper){
		if (StringUtils.isEmptyString(mnc)) {
			return "";
		}

		if (CN_MCC.equals(mcc)) {
			if (CMCC.equals(getOperatorString(oper)) || CMCC_MNC.equals(mnc) || "02".equals(mnc) || "07".equals(mnc) || "08".equals(mnc) || "20".equals(mnc))
				return CMCC_MNC;
			else if (CU.equals(getOperatorString(oper)) || CU_MNC.equals(mnc) || "06".equals(mnc) || "09".equals(mnc))
				return CU_MNC;
			else if (CT.equals(getOperatorString(oper)) || "03".equals(mnc) || "05".equals(mnc) || CT_MNC.equals(mnc))
				return CT_MNC;
		}

		return mnc;
	}


	/**
	 * 根据MCC和MNC获取运营商名称
	 */
	public static String getOperatorNameByMCCMNC(String mcc, String mnc){
		// Uses only the MCC and MNC; for example mcc "460" with mnc "06" gives the CU name. Empty
		// mnc, any other MCC or an unmatched code all give "".
		if (StringUtils.isEmptyString(mnc)) {
			return "";
		}

		if (CN_MCC.equals(mcc)) {
			if (CMCC_MNC.equals(mnc) || "02".equals(mnc) || "07".equals(mnc) || "08".equals(mnc) || "20".equals(mnc))
				return CMCC;
			else if (CU_MNC.equals(mnc) || "06".equals(mnc) || "09".equals(mnc))
				return CU;
			else if ("03".equals(mnc) || "05".equals(mnc) || CT_MNC.equals(mnc))
				return CT;
		}

		return "";
	}

	/**
	 * Maps the Chinese, English and short forms of an operator name to one canonical Chinese name;
	 * null and unknown names both give null. The fourth group returns a literal that has no
	 * constant in this class.
	 */
	public static String getOperatorString(String oper) {

		if(oper == null){
			return null;
		}

		switch (oper) {
			case "CMCC":
			case "中国移动":
			case "China Mobile":
			case "CHN-CMCC":
				return CMCC;
			case "中国电信":
			case "CTC":
			case "China Telecom":
			case "CHN-CT":
				return CT;
			case "中国联通":
			case "CU":
			case "China Union":
			case "CHN-CU":
				return CU;
			case "中国广电":
			case "CBN":
			case "China Broadnet":
			case "CHN-CBN":
				return "中国广电";
			default:
				return null;
		}

	}

	/**
	 * PLMN 是3GPP定义的指示出一个控制或操作组织的代码，
	 * 由国家区号（MCC）和网络代码（MNC）这两部分构成。
	 */
	public static String getPLMN(String oper) {

		// Maps the same operator aliases as getOperatorString to a five-digit PLMN, which is the
		// MCC followed by the MNC. A null name gives "" but an unknown name gives null, so callers
		// must handle both.
		if(oper == null){
			return "";
		}

		switch (oper) {
			case "CMCC":
			case "中国移动":
			case "China Mobile":
			case "CHN-CMCC":
				return "46000";
			case "中国电信":
			case "CTC":
			case "China Telecom":
			case "CHN-CT":
				return "46011";
			case "中国联通":
			case "CU":
			case "China Union":
			case "CHN-CU":
				return "46001";
			case "中国广电":
			case "CBN":
			case "China Broadnet":
			case "CHN-CBN":
				return "46015";
			default:
				return null;
		}

	}
	/**
	 * notify on cell location changed
	 * **/
	public void notifyCellLocationChange(CellLocation cellLocation) {
		// Only the listener at index 0, the earliest still registered, hears cell location
		// changes; the others are skipped.
		if (mOnSignalStrengthsChangedListeners != null && !mOnSignalStrengthsChangedListeners.isEmpty()) {
			OnSignalStrengthsChangedListener listener = mOnSignalStrengthsChangedListeners.get(0);//只通知第一个监听者
			if (listener != null) {
				listener.onCellLocationChanged(cellLocation);
			}
		}
	}
	

	/**
	 * notify on cell info changed//参数列表cell元素里面有单元的基站信息，网络信息
	 * **/
	public void notifyCellInfoChange(List<CellInfo> cellInfo) {
		// As with cell location, only the first registered listener receives cell info lists.
		if (mOnSignalStrengthsChangedListeners != null && !mOnSignalStrengthsChangedListeners.isEmpty()) {
			OnSignalStrengthsChangedListener listener = mOnSignalStrengthsChangedListeners.get(0);//只通知第一个监听者
			if (listener != null) {
				listener.onCellInfoChanged(cellInfo);
			}
		}
	}

	/**
	 * notify on service state changed
	 * **/
	public void notifyServiceStateChanged(ServiceState serviceState) {
		// Service state changes also go only to the first registered listener.
		if (mOnSignalStrengthsChangedListeners != null && !mOnSignalStrengthsChangedListeners.isEmpty()) {
			OnSignalStrengthsChangedListener listener = mOnSignalStrengthsChangedListeners.get(0);
			if (listener != null) {
				listener.onServiceStateChanged(serviceState);
			}
		}
	}
	
	/**
	 * Unlike the cell and service callbacks, signal levels go to every registered listener in
	 * order of registration, skipping null entries.
	 */
	public void notifyChange(SimCard simCard, int signalStrengthsLevel) {
		if (mOnSignalStrengthsChangedListeners != null && !mOnSignalStrengthsChangedListeners.isEmpty()) {
			for (int index = 0; index < mOnSignalStrengthsChangedListeners.size(); index++) {
				OnSignalStrengthsChangedListener listener = mOnSignalStrengthsChangedListeners.get(index);
				if (listener != null) {
					listener.onSignalStrengthsChanged(simCard, signalStrengthsLevel);//可能存在一张卡或两张卡
				}
			}
		}
	}
	
	/**
	 * Sends both slots' active flags to every registered listener; SimStateReceive calls it after
	 * recomputing the flags.
	 */
	public void notifyStateChange(boolean isSim1Exist, boolean isSim2Exist) {
		if (mOnSignalStrengthsChangedListeners != null && !mOnSignalStrengthsChangedListeners.isEmpty()) {
			for (int index = 0; index < mOnSignalStrengthsChangedListeners.size(); index++) {
				OnSignalStrengthsChangedListener listener = mOnSignalStrengthsChangedListeners.get(index);
				if (listener != null) {
					listener.onSimStateChanged(isSim1Exist, isSim2Exist);
				}
			}
		}
	}
	
	/**
	 * Creates the list on first use, even after destroyInstance set it to null; a listener already
	 * in the list or a null argument is ignored, so no listener is called twice per event.
	 */
	public void registerOnSignalStrengthsChangedListener(OnSignalStrengthsChangedListener onSignalStrengthsChangedListener) {
		if (mOnSignalStrengthsChangedListeners == null) {
			mOnSignalStrengthsChangedListeners = new ArrayList<OnSignalStrengthsChangedListener>();
		}
		
		if (mOnSignalStrengthsChangedListeners.contains(onSignalStrengthsChangedListener)) {
			return;
		}
		
		if (onSignalStrengthsChangedListener != null) {
			mOnSignalStrengthsChangedListeners.add(onSignalStrengthsChangedListener);
		}
	}
	
	/**
	 * Does nothing when no list exists or the argument is null; removing a listener that is not in
	 * the list leaves it unchanged.
	 */
	public void unregisterOnSignalStrengthsChangedListener(OnSignalStrengthsChangedListener onSignalStrengthsChangedListener) {
		if (mOnSignalStrengthsChangedListeners == null) {
			return;
		}
		
		if (onSignalStrengthsChangedListener == null) {
			return;
		}
		
		mOnSignalStrengthsChangedListeners.remove(onSignalStrengthsChangedListener);
	}
	
	/**
	 * Listeners receive cell location, cell info and service state only if they are registered
	 * first, while signal level and SIM presence reach them all.
	 */
	public interface OnSignalStrengthsChangedListener {
		
		public void onCellLocationChanged(CellLocation cellLocation);
		public void onCellInfoChanged(List<CellInfo> cellInfo);
		void onSignalStrengthsChanged(SimCard simCard, int signalStrengthsLevel);

		void onSimStateChanged(boolean isSim1Exist, boolean isSim2Exist);

		void onServiceStateChanged(ServiceState serviceState);
	}
	
	/**
	 * Any state other than ABSENT or UNKNOWN counts as present, so a SIM that is locked or still
	 * loading is reported as present but not ready.
	 */
	public boolean isSimCardExist(int simId) {
		TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		int state = telephonyManager.getSimState(simId);
		if ((TelephonyManager.SIM_STATE_ABSENT != state) && (TelephonyManager.SIM_STATE_UNKNOWN != state)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Stricter than isSimCardExist: only SIM_STATE_READY gives true.
	 */
	public boolean isSimCardReady(int simId) {
		TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		int state = telephonyManager.getSimState(simId);
		if (TelephonyManager.SIM_STATE_READY == state) {
			return true;
		}
		return false;
	}
	
	/**
	 * True if at least one of the two slots holds a SIM by the rule of isSimCardExist.
	 */
	public boolean isSimCardExist() {
		return isSimCardExist(INDEX_SIM1) || isSimCardExist(INDEX_SIM2);
	}

	/**
	 * Tries four activity names in a fixed order, first two in the settings package and then two
	 * in the phone package, reusing one intent and changing only its component, and stops at the
	 * first that starts. If none starts, it logs and shows a long toast.
	 */
	public static void launchRadioInfo(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		boolean launched;

		String[] componentNames = {
				"com.android.settings.TestingSettingsActivity",
				"com.android.settings.RadioInfo",
				"com.android.phone.settings.RadioInfo",
				"com.android.phone.RadioInfo"
		};


		ComponentName firstComponentName = new ComponentName("com.android.settings", componentNames[0]);
		intent.setComponent(firstComponentName);
		launched = tryStartActivity(context,intent,componentNames[0]);

		if (!launched) {
			ComponentName componentName = new ComponentName("com.android.settings", componentNames[1]);
			intent.setComponent(componentName);
			launched = tryStartActivity(context,intent ,componentNames[1]);
		}

		if (!launched) {
			ComponentName componentName = new ComponentName("com.android.phone", componentNames[2]);
			intent.setComponent(componentName);
			launched = tryStartActivity(context, intent ,componentNames[2]);
		}

		if (!launched) {
			ComponentName componentName = new ComponentName("com.android.phone", componentNames[3]);
			intent.setComponent(componentName);
			launched = tryStartActivity(context, intent ,componentNames[3]);
		}

		if (!launched) {			
			Debug.log(TAG, "Could not launch any known Radio/Phone Info activity.");
			Toast.makeText(context, "无法打开手机信息页面 (设备不支持或路径不同)" , Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true only when startActivity does not throw; a missing activity or any other
	 * exception gives false, and a SecurityException also shows a short toast.
	 */
	private static boolean tryStartActivity(Context context, Intent intent , String activityNameForLog) {
		try {
			Debug.log(TAG , "Attempting to launch: " + activityNameForLog);
			context.startActivity(intent);
			Debug.log(TAG , "Successfully launched: " + activityNameForLog);
			return true;
		} catch (ActivityNotFoundException e) {
			Debug.log(TAG , "Activity not found for: " + activityNameForLog);
			return false;
		} catch (SecurityException e) {
			Debug.log(TAG , "SecurityException launching " + activityNameForLog + ": " + e.getMessage());
			Toast.makeText(context, "权限不足，无法打开 " + activityNameForLog, Toast.LENGTH_SHORT).show();
			return false;
		} catch (Exception e) {
			Debug.log(TAG , "Generic Exception launching " + activityNameForLog + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Rebuilds the per-slot state on each SIM state broadcast; actions other than
	 * SIM_STATE_CHANGED are ignored.
	 */
	@TargetApi(22)
	public class SimStateReceive extends BroadcastReceiver {//sim卡状态广播接收者

		 @Override
		 public void onReceive(Context context, Intent intent) {
			 Debug.log("SimStateReceive", "sim state changed");
			 if (intent.getAction().equals("android.intent.action.SIM_STATE_CHANGED")) {
				 
				// Without READ_PHONE_STATE both slots are marked inactive; with it, a slot is
				// active only when it holds a SIM and has an active subscription.
				if (ContextCompat.checkSelfPermission(getContext(SlotUtils.this), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					getSim1SignalInfo(SlotUtils.this).mIsActive = false;
					getSim2SignalInfo(SlotUtils.this).mIsActive = false;
				} else {
					getSim1SignalInfo(SlotUtils.this).mIsActive = isSimCardExist(INDEX_SIM1) 
							&& (getSubscriptionManager(SlotUtils.this).getActiveSubscriptionInfoForSimSlotIndex(INDEX_SIM1) != null);
					getSim2SignalInfo(SlotUtils.this).mIsActive = isSimCardExist(INDEX_SIM2)
							&& (getSubscriptionManager(SlotUtils.this).getActiveSubscriptionInfoForSimSlotIndex(INDEX_SIM2) != null);
				}
				
				// Resets both levels to 0 so that the next reading other than 0 counts as a change
				// in the slot listeners and is reported again.
				getSim1SignalInfo(SlotUtils.this).mLevel = 0;
				getSim2SignalInfo(SlotUtils.this).mLevel = 0;
				
				// Each slot is listened to or released depending on its new active flag, before
				// listeners are told about the change.
				if (getSim1SignalInfo(SlotUtils.this).mIsActive) {
					listenSim(SlotUtils.this, SimCard.SIM_CARD_1);
				} else {
					unListenSim(SlotUtils.this, SimCard.SIM_CARD_1);
				}
				
				if (getSim2SignalInfo(SlotUtils.this).mIsActive) {
					listenSim(SlotUtils.this, SimCard.SIM_CARD_2);
				} else {
					unListenSim(SlotUtils.this, SimCard.SIM_CARD_2);
				}
				
				// Every registered listener gets both flags, even if neither flag changed.
				notifyStateChange(getSim1SignalInfo(SlotUtils.this).mIsActive, getSim2SignalInfo(SlotUtils.this).mIsActive);
			 }
		 }

	}
}
