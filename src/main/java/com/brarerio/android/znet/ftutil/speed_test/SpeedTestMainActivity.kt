/*
 * Runs a network speed test page: it shows the current location on a fixed map, loads test servers
 * near that location, lets the user pick one from a bottom sheet, and drives the test through
 * SpeedTestViewModel, whose testingStatus flow decides what the panel and start button show.
 * Starting a test creates a SpeedTestRecord that gathers device, place, server and cell readings.
 * SIM key/value data arriving on LiveDataBus keeps adding cell readings to that record while it
 * exists, and uploadFinished fills in the speeds and sends it through SpeedTestDataViewModel. A
 * default-network callback tracks whether the phone is on WiFi or mobile data, cancels a running
 * test and reloads servers when that changes, and updates the network label. Most controls only
 * react while testingStatus is Idle, and onDestroy undoes the callback, location updates,
 * animation and SIM observers set up at creation.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.brarerio.android.znet.bean.KeyValueBean
import com.common.android.applib.base.livedata.LiveDataBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.brarerio.android.znet.MyApplication
import com.brarerio.android.znet.R
import com.brarerio.android.znet.cellular.XiaomiPermissionDescriptionActivity
import com.brarerio.android.znet.constant.Constants
import com.brarerio.android.znet.database.entity.CellularData
import com.brarerio.android.znet.database.entity.SpeedTestRecord
import com.brarerio.android.znet.databinding.ActivitySpeedtestMainBinding
import com.brarerio.android.znet.location.ZNetLocationManager
import com.brarerio.android.znet.util.DialogUtil
import com.brarerio.android.znet.util.OsUtils
import com.brarerio.android.znet.util.ToastUtil
import com.brarerio.android.znet.widget.map.MapBoxMap
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pk.dradenor.speedtest.models.TestingStatus
import pk.dradenor.speedtest.network.ApiStatus
import pk.dradenor.speedtest.ui.adapters.ServerAdapter
import pk.dradenor.speedtest.ui.main.SpeedTestViewModel
import pk.dradenor.speedtest.util.IpProvider
import pk.dradenor.speedtest.util.ReadPhoneUtil

/**
 * Hilt fills ipProvider and cm during super.onCreate, so onCreate and the listeners it installs
 * may read them right after that call.
 */
@AndroidEntryPoint
class SpeedTestMainActivity : Hilt_SpeedTestMainActivity() {

    /**
     * Inflated first in onCreate; every other method writes to the views through it, so none of
     * them may run before setContentView.
     */
    lateinit var viewBinding: ActivitySpeedtestMainBinding
    /**
     * Shared location singleton: started in onCreate, read for server lookup and the test record,
     * and stopped in onDestroy.
     */
    var locationManager: ZNetLocationManager = ZNetLocationManager.getInstance()
    val viewModel: SpeedTestViewModel by viewModels()
    /**
     * Handed to TestingStatus.Download when the hello stage succeeds; this class never reassigns
     * it.
     */
    var mSessionId: String = ""
    /**
     * Built through SpeedTestDataViewModel.factory and used here only to upload the finished test
     * record.
     */
    private val recordDataViewModel: SpeedTestDataViewModel by viewModels { SpeedTestDataViewModel.factory }

    /**
     * Created on first use in initView. A tap on a server counts only while the test is Idle, and
     * the choice goes to the view model as a ChooseServer status rather than being applied
     * directly.
     */
    val mServerAdapter: ServerAdapter by lazy {
        ServerAdapter { server ->
            if (viewModel.testingStatus.value == TestingStatus.Idle) {
                // Collapsing is enough to close the sheet, because the callback set in initView
                // turns every COLLAPSED state into HIDDEN.
                mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                viewModel.updateTestingStatus(TestingStatus.ChooseServer(server))
            }
        }
    }

    @Inject
    lateinit var ipProvider: IpProvider

    @Inject
    lateinit var cm : ConnectivityManager

    /**
     * Stays null until the first capability report, then holds "WiFi" or "mobile". The null start
     * is what stops that first report from counting as a network change.
     */
    private var lastNetworkType : String? = null
    lateinit var mBehaviorServerBottomSheet : BottomSheetBehavior<LinearLayout>

    /**
     * Latest key/value readings for SIM1 and SIM2, parsed from LiveDataBus JSON. They feed both
     * the network label and updateCellInfo.
     */
    var mCurSim1Data: List<KeyValueBean>? = null
    var mCurSim2Data: List<KeyValueBean>? = null

    /**
     * Assigned inside the coroutine in initListener. observeSimData and disObserveSimData both
     * need them set before they run.
     */
    private lateinit var mFloatInfoObserverSim1: Observer<String>
    private lateinit var mFloatInfoObserverSim2: Observer<String>

    /**
     * 0 for SIM1, 1 for SIM2, as reported by ReadPhoneUtil.getSlotId. It picks which SIM's data
     * the label and the record use.
     */
    var slotIndex:Int = 0

    /**
     * Null until startTest creates it. updateCellInfo then appends to its cellular list, and the
     * uploadFinished collector completes and uploads it.
     */
    var mTestRecord: SpeedTestRecord? = null
    /**
     * Built once on the first non-idle status and reused afterwards. Idle cancels it rather than
     * clearing it.
     */
    private var textAnimator: ValueAnimator? = null
    /**
     * Spins the server icon while servers are being looked up; serverStatusText starts and ends
     * it.
     */
    private var rotateAnimation: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySpeedtestMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Location starts before the map and the server lookup, because both read the location
        // manager's current position.
        locationManager.startLocation(30 * 1000)
        // The block runs once the map has loaded. It places the blue location dot with a
        // transparent accuracy circle, turns off zoom and scroll gestures so the map acts as a
        // fixed backdrop, and moves the camera to Constants.FT_UTIL_ZOOM_LEVEL around the stored
        // location.
        aMap = initMap(MapBoxMap.OnMapLoadFinish {
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory // 设置小蓝点的图标
                    .fromResource(R.mipmap.dingwei_blue)
            )
            myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
            myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent))
            myLocationStyle.myLocationType(4)
            aMap.needShowLocation(true)
            aMap.setMyLocationStyle(myLocationStyle)
            aMap.setZoomGesturesEnabled(false)
            aMap.setScrollGesturesEnabled(false)
            aMap.needShowLocation(true)
            aMap.updateLocation(ZNetLocationManager.getInstance().curLocation)
            aMap.moveCamera(Constants.FT_UTIL_ZOOM_LEVEL)
        }, viewBinding.root)
        initView()
        initListener()
        // The IP is read once here for initIp. currentIp is kept up to date separately by the
        // network callback.
        val ip = ipProvider.ip
        viewModel.initIp(ip)
        // The switch starts from the view model's isCnServer value; after that, taps go through
        // toggleServerSource.
        viewBinding.switchServer.isChecked = viewModel.isCnServer.value
        // Servers are looked up with whatever latitude and longitude the location manager holds at
        // this moment, which can be before any new fix arrives.
        viewModel.loadServers(latitude = ZNetLocationManager.getInstance().latitude, longitude = ZNetLocationManager.getInstance().longitude)
    }

    private fun initView() {
        // Each watcher shows its hint only while its field is empty and clears it once text is
        // entered, so hint and text never appear together.
        viewBinding.etPhoneModel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.etPhoneModel.hint =
                    if (s.toString().isEmpty()) "未获取到手机型号请手动填写" else ""
            }

        })
        viewBinding.tvBackup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvBackup.hint =
                    if (s.toString().isEmpty()) "测速备注" else ""
            }

        })
        // The note can only be edited while the test is Idle. The dialog result goes to
        // viewModel.backup, which the upload collector later copies into the record.
        viewBinding.llBackup.setOnClickListener {
            if (viewModel.testingStatus.value == TestingStatus.Idle) {
                DialogUtil.showEditInputDialog(
                    this@SpeedTestMainActivity,
                    "测速备注",
                    this@SpeedTestMainActivity.getString(R.string.activity_crop_view_text_1),
                    viewModel.backup, true, 36
                ) {
                    viewModel.backup = it
                    viewBinding.tvBackup.text = viewModel.backup
                }
            }
        }
        viewBinding.rvServerList.layoutManager = LinearLayoutManager(this@SpeedTestMainActivity)
        viewBinding.rvServerList.adapter = mServerAdapter
        // Pre-fills the phone model from Build.BRAND and Build.MODEL. The user can still change
        // it, and startTest reads the field as it stands.
        viewBinding.etPhoneModel.setText("${Build.BRAND} ${Build.MODEL}")

        // The sheet cannot be dragged and can be hidden. Together with the callback below, this
        // keeps it either EXPANDED (opened by changeServer) or HIDDEN.
        mBehaviorServerBottomSheet = BottomSheetBehavior.from(viewBinding.bottomSheet)
        mBehaviorServerBottomSheet.halfExpandedRatio = 0.5f
        mBehaviorServerBottomSheet.isDraggable = false
        mBehaviorServerBottomSheet.isHideable = true
        mBehaviorServerBottomSheet.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed sheet would sit half on screen, so it is pushed straight on to
                // HIDDEN.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
        // The sheet starts hidden and only opens when changeServer is tapped while Idle.
        mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        // Sets up one linear turn of the server icon per 1000 ms, repeated without end from 0. It
        // is only created here; serverStatusText decides when it runs.
        val animation = ObjectAnimator.ofFloat(viewBinding.ivServer, "rotation", 0f, 359f)
        animation.apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        rotateAnimation = animation
    }


    /**
     * Undoes the setup made by onCreate: the network callback, location updates, the spinner, any
     * DialogUtil dialog and both SIM observers. Clearing callback stops a later call from
     * unregistering it twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback?.let { cm.unregisterNetworkCallback(it) }
        callback = null
        locationManager.stopLocation()
        rotateAnimation?.end()
        DialogUtil.dismiss()
        disObserveSimData()
    }

    override fun getMapContainerResID(): Int {
        return R.id.map_view
    }

    /**
     * Back presses are handled in priority order: an open server sheet is closed first, then a
     * running test is stopped, and only an idle page with the sheet closed is left.
     */
    override fun onBackPressed() {
        if (mBehaviorServerBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        if (viewModel.testingStatus.value != TestingStatus.Idle) {
            stopTest()
            return
        }
        super.onBackPressed()
    }

    private fun initListener() {
        // The record list opens only while Idle, so a test cannot be left running in the
        // background.
        viewBinding.ivMenu.setOnClickListener {
            if (viewModel.testingStatus.value == TestingStatus.Idle) {
                SpeedTestRecordListActivity.start(this@SpeedTestMainActivity)
            }
        }
        viewBinding.switchServer.setOnClickListener {
            viewModel.toggleServerSource()
        }
        // Retry uses the same location-based lookup as onCreate. Its result comes back through
        // serverLoadStatus.
        viewBinding.btnRetry.setOnClickListener {
            viewModel.loadServers(latitude = ZNetLocationManager.getInstance().latitude, longitude = ZNetLocationManager.getInstance().longitude)
        }
        // Collection keeps going while the activity is at least CREATED, so server status changes
        // reach the views even while the page is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.serverLoadStatus.collect(ServerStatusCollector(this@SpeedTestMainActivity))
            }
        }
        // currentIp is set before the network callback is registered. The first capability report
        // then refreshes it again.
        lifecycleScope.launch {
            viewModel.currentIp = ipProvider.ip
            checkNetwork()
            Log.e(TAG, "currentIp ${viewModel.currentIp}")
            // Whenever a non-empty server list arrives, the sponsor label shows the first server's
            // name. The serverSelected observer below writes the same label, so the label shows
            // whichever value came last.
            viewModel.mListSTServer.collect {
                if (it.isNotEmpty()) {
                    viewBinding.tvSponsor.text = it.firstOrNull()?.name
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The pair arrives as title and message. Either part empty means there is nothing
                // to report, and only the message is shown.
                viewModel.showSpeedTestError.collect { (title, message) ->
                    if (title.isEmpty() || message.isEmpty()) return@collect
                    showErrorDialog(message)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A finished upload completes the record made at the start with the test's figures
                // (the speeds with two decimals, as the page shows them) and note, and sends it to
                // the server.
                viewModel.uploadFinished.collect { upload ->
                    val shown = { speed: Float? -> String.format(Locale.ROOT, "%.2f", speed ?: 0f).toFloat() }
                    // shown formats with Locale.ROOT so the decimal separator is always a dot and
                    // toFloat can parse it. For example, 12.345 becomes "12.35" and then 12.35,
                    // while a null speed becomes 0. Without a record from startTest, nothing is
                    // uploaded.
                    mTestRecord?.apply {
                        ping = viewModel.mPing.value ?: 0
                        jitter = viewModel.mJitter.value ?: 0
                        downloadSpeed = shown(viewModel.mDownloadValue.value)
                        downloadSpeedMax = shown(viewModel.mDownloadMaxValue.value)
                        uploadSpeed = shown(upload)
                        uploadSpeedMax = shown(viewModel.mUploadMaxValue.value)
                        backup = viewModel.backup ?: ""
                        // Success needs no action here; a failure message arrives off the main
                        // thread and is shown as a toast via runOnUiThread.
                        recordDataViewModel.uploadRecord(this, {}) {
                            runOnUiThread { ToastUtil.toastCenter(this@SpeedTestMainActivity, it) }
                        }
                    }
                }
            }
        }
        // First the MIUI permission check runs. Then the last values posted on slot1_data and
        // slot2_data are used so the label is right before any new SIM JSON arrives. A Gson round
        // trip turns each untyped list into a List<KeyValueBean>.
        lifecycleScope.launch {
            //检查小米权限
            checkXiaomiPermission()
            val slot1Data = LiveDataBus.get().with("slot1_data").value as? CopyOnWriteArrayList<*>
            val slot2Data = LiveDataBus.get().with("slot2_data").value  as? CopyOnWriteArrayList<*>
            // Only the slot that ReadPhoneUtil reports as active is used. If that slot has no
            // stored data, slotIndex and the label keep their earlier values.
            if (ReadPhoneUtil.getSlotId(this@SpeedTestMainActivity) == 0 && slot1Data != null) {
                slotIndex = 0
                mCurSim1Data = Gson().fromJson(Gson().toJson(slot1Data),
                    object : TypeToken<MutableList<KeyValueBean?>?>() {}.type)
                viewBinding.tvNetworkType.text =
                    getCellNetworkType(mCurSim1Data)

            }
            if (ReadPhoneUtil.getSlotId(this@SpeedTestMainActivity) == 1 && slot2Data != null) {
                slotIndex = 1
                mCurSim2Data = Gson().fromJson(Gson().toJson(slot2Data),
                    object : TypeToken<MutableList<KeyValueBean?>?>() {}.type)
                viewBinding.tvNetworkType.text =
                    getCellNetworkType(mCurSim2Data)
            }
            LiveDataBus.get().with("need_do_cellular_status").postValue("01")
            val lastValue = LiveDataBus.get().with("need_do_cellular_status").value
            // Each observer ignores JSON for the SIM that is not active. For the active one, it
            // switches slotIndex, re-parses that SIM's readings and passes them to updateCellInfo,
            // which only changes anything once a test record exists.
            mFloatInfoObserverSim1 = Observer { json: String ->
                if (ReadPhoneUtil.getSlotId(this@SpeedTestMainActivity) == 0) {
                    slotIndex = 0
                    mCurSim1Data = Gson().fromJson(
                        json,
                        object : TypeToken<MutableList<KeyValueBean?>?>() {}.type
                    )
                    updateCellInfo(mCurSim1Data)
                }
            }
            mFloatInfoObserverSim2 = Observer { json: String ->
                if (ReadPhoneUtil.getSlotId(this@SpeedTestMainActivity) == 1) {
                    slotIndex = 1
                    mCurSim2Data = Gson().fromJson(
                        json,
                        object : TypeToken<MutableList<KeyValueBean?>?>() {}.type
                    )
                    updateCellInfo(mCurSim2Data)
                }
            }
            // Must stay after both observer assignments above, because observeSimData hands over
            // the lateinit observers and would throw if they were not yet set.
            observeSimData()
        }
        lifecycleScope.launch {
            observeCnServer()
        }
        // Selecting a server updates both labels. A null selection blanks them through the safe
        // calls.
        viewModel.serverSelected.observe(this@SpeedTestMainActivity) {
            viewBinding.tvSponsor.text = it?.name
            viewBinding.tvServer.text = it?.sponsor
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.btnTestSpeed.setOnClickListener {
            startTest()
        }
        viewBinding.changeServer.setOnClickListener {
            // Servers can only be changed while Idle, the same rule the adapter click applies.
            if (viewModel.testingStatus.value == TestingStatus.Idle) {
                mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        viewBinding.ivCloseBottomSheet.setOnClickListener {
            mBehaviorServerBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
        lifecycleScope.launch {
            // Any hello result dismisses the loading dialog shown by startTest. Only a Hello stage
            // moves the test on, into the download's Prepare step with mSessionId.
            viewModel.helloResult.observe(this@SpeedTestMainActivity) {
                dismissLoading()
                //控制上传下载等的显示
                if (it is TestProgressStage.Hello) {
                    viewModel.updateTestingStatus(TestingStatus.Download(DownloadProgress.Prepare,mSessionId))
                }
            }
        }
        lifecycleScope.launch {
            // Every status change first redraws the panel through updateTestStatusView. An Error
            // status then also drops the loading dialog and asks the user to change server or try
            // later.
            viewModel.testingStatus.collect {
                updateTestStatusView(it)
                if (it is TestingStatus.Error) {
                    dismissLoading()
                    showServerConnectionErrorDialog()
                }
            }
        }
        lifecycleScope.launch {
            // A null value hides the number and shows the placeholder, so the text formatted from
            // null is never seen. Formatting uses the default locale, and "\r" separates the
            // number from "Mbps".
            viewModel.mDownloadValue.observe(this@SpeedTestMainActivity) {
                viewBinding.downloadValue.visibility = if (it != null) View.VISIBLE else View.GONE
                viewBinding.downloadValueDefault.visibility = if (it != null) View.GONE else View.VISIBLE
                viewBinding.tvDownload.text =
                    String.format("%.2f", it) + "\r" + "Mbps"
            }
            // The max value line appears only once a max is known, and it has no separator before
            // the unit.
            viewModel.mDownloadMaxValue.observe(this@SpeedTestMainActivity) {
                viewBinding.downloadMaxValue.visibility = if (it != null) View.VISIBLE else View.GONE
                viewBinding.tvDownloadMaxValue.text =
                    String.format("%.2f", it) + "Mbps"
            }
        }
        lifecycleScope.launch {

            viewModel.mUploadValue.observe(this@SpeedTestMainActivity) {
                viewBinding.uploadValue.visibility = if (it != null) View.VISIBLE else View.GONE
                viewBinding.uploadValueDefault.visibility = if (it != null) View.GONE else View.VISIBLE
                viewBinding.tvUpload.text =
                    String.format("%.2f", it) + "\r" + "Mbps"
            }
            viewModel.mUploadMaxValue.observe(this@SpeedTestMainActivity, UploadMaxValueObserver(this, this@SpeedTestMainActivity))
        }
        lifecycleScope.launch {
            viewModel.mPing.collect(PingValueCollector(this, this@SpeedTestMainActivity))
        }
        lifecycleScope.launch {
            viewModel.mJitter.collect(JitterValueCollector(this, this@SpeedTestMainActivity))
        }
    }

    /**
     * Works out the radio type of the default subscription's first registered cell. Without fine
     * location permission it returns "UNKNOWN". CellInfoNr and CellInfoTdscdma only exist from
     * Android Q, so those checks are guarded by the SDK level, and NR is tested before LTE.
     */
    private fun getCellType(): String {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return "UNKNOWN"
        }
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val manager: TelephonyManager = telephonyManager.createForSubscriptionId(
            SubscriptionManager.getDefaultSubscriptionId()
        )
        val cellInfos = manager.allCellInfo

        return cellInfos.first { it.isRegistered }.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it is CellInfoNr) {
                "NR"
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it is CellInfoTdscdma) {
                "TDSCDMA"
            } else if (it is CellInfoLte) {
                "LTE"
            } else if (it is CellInfoGsm) {
                "GSM"
            } else if (it is CellInfoCdma) {
                "CDMA"
            } else if (it is CellInfoWcdma) {
                "WCDMA"
            } else {
                "UNKNOWN"
            }
        }
    }


    /**
     * Kept so that onDestroy can unregister the same callback object that checkNetwork registered.
     */
    private var callback : ConnectivityManager.NetworkCallback? = null
    /**
     * Registers for changes to the default network. Capability changes go straight to
     * checkNetworkCapabilities. After a loss, the capabilities of whatever network is now active
     * are checked instead, and nothing happens if no network remains.
     */
    private fun checkNetwork() {
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                checkNetworkCapabilities(networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                val activeNetwork = cm.activeNetwork ?: return
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                checkNetworkCapabilities(networkCapabilities)
            }
        }
        cm.registerDefaultNetworkCallback(callback!!)
    }

    /**
     * Handles each capability report: it refreshes currentIp, then sorts networks with internet
     * into WiFi (including WiFi Aware) or mobile (cellular or Ethernet). A real switch stops a
     * running test and reloads servers. For example, null to WiFi only sets the label, WiFi to
     * mobile stops and reloads, and mobile to mobile just refreshes the label.
     */
    private fun checkNetworkCapabilities(networkCapabilities: NetworkCapabilities?) {
        if (networkCapabilities == null) return
        viewModel.currentIp = ipProvider.ip
        Log.e("SpeedTest", "currentIp ${viewModel.currentIp}")
        if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                Log.e("SpeedTest", "WIFI network")
                if (lastNetworkType != null && lastNetworkType != "WiFi"){
                    if (viewModel.testingStatus.value != TestingStatus.Idle){
                        viewModel.stopTesting("网络发生变化，测速已取消")
                    }
                    viewModel.loadServers(true,ZNetLocationManager.getInstance().latitude,ZNetLocationManager.getInstance().longitude)
                }
                lastNetworkType = "WiFi"
                // The callback runs on a ConnectivityManager thread, not the main thread, so view
                // updates are posted to the UI thread.
                runOnUiThread {
                    viewBinding.tvNetworkType.text = "WiFi"
                }
            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.e("SpeedTest", "mobile network")
                if (lastNetworkType != null && lastNetworkType != "mobile"){
                    if (viewModel.testingStatus.value != TestingStatus.Idle){
                        viewModel.stopTesting("网络发生变化，测速已取消")
                    }
                    viewModel.loadServers(true,ZNetLocationManager.getInstance().latitude,ZNetLocationManager.getInstance().longitude)
                }
                lastNetworkType = "mobile"
                runOnUiThread {
                    // The mobile label is built from the active SIM's stored readings, not from
                    // the platform network type.
                    viewBinding.tvNetworkType.text =
                        if (slotIndex == 1) getCellNetworkType(mCurSim2Data) else getCellNetworkType(mCurSim1Data)
                }
            } else {
                Log.e("SpeedTest", "unknown network")
            }
        }
    }

    private fun stopTest() {
        viewModel.stopTesting()
    }

    private fun startTest() {
        // Nothing happens without a selected server that has a ping URL. This runs in
        // viewModelScope rather than lifecycleScope. A successful hello arrives through
        // helloResult, which starts the download stage. A thrown exception only shows a toast on
        // the main thread. The test's record starts with the phone, place, server, SIM slot (1 for
        // SIM1) and the cell the page holds.
        viewModel.serverSelected.value?.pingUrl?.let {
            mTestRecord = SpeedTestRecord().apply {
                phone = viewBinding.etPhoneModel.text.toString()
                address = locationManager.saveAddress
                lat = locationManager.latitude
                lng = locationManager.longitude
                city = locationManager.saveCity
                country = locationManager.saveCountry
                server = viewModel.serverSelected.value!!.name
                slotIndex = this@SpeedTestMainActivity.slotIndex + 1
            }
            // Adds the current cell, or a single WiFi entry, to the new record straight away, so
            // the record has at least one network entry before any SIM JSON arrives during the
            // test.
            updateCellInfo(if (slotIndex == 1) mCurSim2Data else mCurSim1Data)
            viewModel.viewModelScope.launch {
                // The loading dialog stays up until helloResult or an Error status dismisses it.
                showLoading("正在连接服务器")
                try {
                    viewModel.hello(it)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ToastUtil.toastCenter(this@SpeedTestMainActivity, "连接服务器失败，请检查网络")
                    }
                }
            }
        }
    }

    /**
     * Runs only on MIUI. When coarse location and phone state are both granted but
     * TelephonyManager still returns no service state, a dialog explains why. Showing the dialog
     * also opens XiaomiPermissionDescriptionActivity, and confirming opens XXPermissions' settings
     * page for READ_PHONE_STATE. Cancelling does nothing.
     */
    private fun checkXiaomiPermission() {
        //如果是小米，申请手机权限
        if (OsUtils.isMIUI()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val serviceState =
                    (MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).serviceState
                if (serviceState == null) {
                    DialogUtil.showOpenPermissionDialog(
                        this,
                        getString(R.string.prompt),
                        "获取网络参数需要获取手机信息权限",
                        getString(R.string.dialog_open_battery_limit_text_2),
                        getString(R.string.dialog_open_battery_limit_text_3),
                        R.drawable.bg_blue_right_radius_10,
                        object : DialogUtil.OnConfirmCallback() {
                            override fun onShow() {
                                XiaomiPermissionDescriptionActivity.start(this@SpeedTestMainActivity)
                            }

                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                XXPermissions.startPermissionActivity(
                                    this@SpeedTestMainActivity,
                                    arrayOf(
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, and disObserveSimData removes them in
     * onDestroy.
     */
    private fun observeSimData() {
        LiveDataBus.get().with("SIM1_JSON", String::class.java).observe(this, mFloatInfoObserverSim1)
        LiveDataBus.get().with("SIM2_JSON", String::class.java).observe(this, mFloatInfoObserverSim2)
    }

    private fun disObserveSimData() {
        LiveDataBus.get().with("SIM1_JSON", String::class.java).removeObserver(mFloatInfoObserverSim1)
        LiveDataBus.get().with("SIM2_JSON", String::class.java).removeObserver(mFloatInfoObserverSim2)
    }

    /**
     * Builds the network label by joining the 运营商 value with the 小区类型 value. A RAT2 value
     * containing "NR5G" replaces the type with NSA, so an LTE reading whose RAT2 holds NR5G shows
     * the operator followed by NSA. A null list gives an empty label.
     */
    private fun getCellNetworkType(beans: List<KeyValueBean>?): String {
        if (beans==null) return ""
        var operator: String? = null
        var networkType: String? = null
        var newNetworkType: String? = null
        for (i in beans){
            if ("运营商" == i.key){
                operator = i.value
            }
            if ("小区类型" == i.key){
                networkType = i.value
            }
            if ("RAT2" == i.key){
                newNetworkType = i.value
            }
            if (operator != null &&  networkType != null && newNetworkType != null) break
        }
        if (newNetworkType?.contains("NR5G") == true){
            networkType = "NSA"
        }
        return "$operator$networkType"
    }

    /**
     * Maps a status to the start button. Idle stops the dots animation and makes the button
     * clickable. Canceled shows a toast and resets the panel. Error clears values and resets the
     * panel. Every other status is a running stage.
     */
    fun updateTestStatusView(testingStatus: TestingStatus) {
        when (testingStatus) {
            is TestingStatus.Idle -> {
                textAnimator?.cancel()
                viewBinding.btnTestSpeed.isClickable = true
                viewBinding.tvTestSpeed.text = "开始测速"
                viewBinding.tvTestSpeed.setBackgroundResource(R.drawable.shape_bg_00c7ff_radius_20)
            }
            is TestingStatus.Canceled -> {
                ToastUtil.toastCenter(this,"测速已取消")
                resetTestPanelView()
            }
            is TestingStatus.Error -> {
                viewModel.resetValue()
                resetTestPanelView()
            }
            else -> {
                if (textAnimator == null) {
                    // Cycles through 0 to 3 dots in 1500 ms and keeps repeating. For example, an
                    // animated value of 2 shows the testing text followed by "..".
                    textAnimator = ValueAnimator.ofInt(0, 1, 2, 3).apply {
                        duration = 1500
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener { animation ->
                            viewBinding.tvTestSpeed.text = "测速中${".".repeat(animation.animatedValue as Int)}"
                        }
                    }
                }
                textAnimator?.start()
                viewBinding.tvTestSpeed.setBackgroundResource(R.drawable.shape_bg_ff6981_radius_20)
            }
        }
    }

    /**
     * Returns a readable network name. It needs READ_PHONE_STATE, returns a no-network text when
     * the active network lacks internet, and returns "Wifi" for WiFi. Otherwise it combines the
     * platform data network type with getCellType.
     */
    fun getNetworkType(): String {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return "暂无权限"
        }
        val network: Network? = cm.activeNetwork
        val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
        if (networkCapabilities == null || !networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        ) return "无网络"
        return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        ) "Wifi" else {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            getNetworkType(telephonyManager.dataNetworkType, getCellType())
        }
    }

    // networkType values are TelephonyManager.NETWORK_TYPE_* codes
    fun getNetworkType(networkType: Int, cellType: String): String {
        // A registered LTE cell wins over the reported data type. For other cells, codes 7 and 13
        // also depend on the cell: 13 gives UMTS for WCDMA, CDMA - 1xRTT for GSM and LTE
        // otherwise.
        if ("LTE" == cellType) return "LTE"
        return when (networkType) {
            1 -> "GPRS"
            2 -> "EDGE"
            3 -> "UMTS"
            4 -> "CDMA"
            5 -> "CDMA - EvDo rev. 0"
            6 -> "CDMA - EvDo rev. A"
            7 -> if ("WCDMA" == cellType) "UMTS" else "CDMA - 1xRTT"
            8 -> "HSDPA"
            9 -> "HSUPA"
            10 -> "HSPA"
            11 -> "iDEN"
            12 -> "CDMA - EvDo rev. B"
            13 -> if ("WCDMA" == cellType) "UMTS" else if ("GSM" == cellType) "CDMA - 1xRTT" else "LTE"
            14 -> "CDMA - eHRPD"
            15 -> "HSPA+"
            16 -> "GSM"
            17 -> "TD_SCDMA"
            18 -> "IWLAN"
            19 -> "LTE_CA"
            20 -> "NR"
            else -> "UNKNOWN"
        }
    }

    /**
     * Puts back every placeholder, re-enables the controls that disableClickWhenTesting turns off,
     * and stops the fade animations on the ping, upload and download layouts. The body runs
     * straight away; lifecycleScope.apply does not launch anything.
     */
    fun resetTestPanelView() {
        lifecycleScope.apply {
            viewBinding.downloadValueDefault.visibility = View.VISIBLE
            viewBinding.downloadValue.visibility = View.GONE
            viewBinding.downloadMaxValue.visibility = View.GONE
            viewBinding.uploadValueDefault.visibility = View.VISIBLE
            viewBinding.uploadValue.visibility = View.GONE
            viewBinding.uploadMaxValue.visibility = View.GONE
            viewBinding.pingValueDefault.visibility = View.VISIBLE
            viewBinding.pingValue.visibility = View.GONE
            viewBinding.jitterValueDefault.visibility = View.VISIBLE
            viewBinding.jitterValue.visibility = View.GONE

            viewBinding.btnTestSpeed.isClickable = true
            viewBinding.ivServer.visibility = View.VISIBLE
            viewBinding.changeServer.isEnabled = true
            viewBinding.etPhoneModel.isEnabled = true
            viewBinding.ivPhoneLabel.visibility = View.VISIBLE
            viewBinding.ivBackupLabel.visibility = View.VISIBLE
            viewBinding.llBackup.isEnabled = true
            viewBinding.pingLayout.clearAnimateText()
            viewBinding.uploadLayout.clearAnimateText()
            viewBinding.downloadLayout.clearAnimateText()
        }
    }

    /**
     * Locks the server choice, phone model and note while a test runs; resetTestPanelView undoes
     * each of these changes.
     */
    fun disableClickWhenTesting() {
        viewBinding.btnTestSpeed.isClickable = false
        viewBinding.ivServer.visibility = View.GONE
        viewBinding.changeServer.isEnabled = false
        viewBinding.etPhoneModel.isEnabled = false
        viewBinding.ivPhoneLabel.visibility = View.GONE
        viewBinding.ivBackupLabel.visibility = View.GONE
        viewBinding.llBackup.isEnabled = false
    }

    /**
     * Adds one reading set to the current record. On WiFi the record gets a single "WiFi" entry,
     * added no more than once. On mobile the cell type is worked out (NR becomes SA, and a RAT2
     * containing NR5G becomes NSA), and nothing happens if no type is found. The operator joins a
     * comma list. A first reading for a type only adds an empty entry, and later readings fill in
     * its fields.
     */
    fun updateCellInfo(beans: List<KeyValueBean>?) {
        if (beans == null) return
        if (lastNetworkType=="WiFi") {
                val cellular = mTestRecord?.cellular ?: return
                if (cellular.isNotEmpty() && cellular.any { it.networkType == "WiFi" }) {
                    return
                }
                cellular.add(CellularData(
                    "WiFi",
                ))
                return
        }

        var operator: String? = null
        var networkType = ""
        var newNetworkType: String? = null
        for (i in beans){
            if ("运营商" == i.key){
                operator = i.value
            }
            if ("小区类型" == i.key){
                networkType = i.value
            }
            if ("RAT2" == i.key){
                newNetworkType = i.value
            }
            if (operator != null &&  networkType != null && newNetworkType != null) break
        }
        if (newNetworkType?.contains("NR5G") == true){
            networkType = "NSA"
        }
        if (networkType == "NR"){
            networkType = "SA"
        }

        if (networkType.isEmpty()){
            return
        }

        // Without a record from startTest, mobile readings are dropped.
        mTestRecord?.let { mTestRecord->
            mTestRecord.operator = updateValue(mTestRecord.operator ?: "", operator ?: "")
            val cellular = mTestRecord.cellular
            if (cellular.isNotEmpty() && cellular.any { it.networkType == networkType }) {
                val data = cellular.first { it.networkType == networkType }
                // Band, PCI and frequency build de-duplicated comma lists, while RSRP and SINR
                // keep their lowest and highest values. For example, RSRP readings of -95 and then
                // -100 leave rsrpMin at -100 and rsrpMax at -95.
                beans.forEach { bean ->
                    when (networkType) {
                        "RSA" -> {
                            if ("BAND" == bean.key) {
                                data.band = updateValue(data.band ?: "", bean.value)
                            }
                            if ("NR-BAND" == bean.key) {
                                data.band2 = updateValue(data.band2 ?: "", bean.value)
                            }
                            if ("PCI" == bean.key) {
                                data.pci = updateValue(data.pci ?: "", bean.value)
                            }
                            if ("NR-PCI" == bean.key) {
                                data.pci2 = updateValue(data.pci2 ?: "", bean.value)
                            }
                            if ("RSRP" == bean.key) {
                                if (data.rsrpMin != null) {
                                    if (data.rsrpMin!! > bean.value!!.toDouble()) {
                                        data.rsrpMin = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMin = bean.value!!.toDouble()
                                }
                                if (data.rsrpMax != null) {
                                    if (data.rsrpMax!! < bean.value!!.toDouble()) {
                                        data.rsrpMax = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMax = bean.value!!.toDouble()
                                }
                            }
                            if ("RSRP_2" == bean.key) {
                                if (data.rsrpMin2 != null) {
                                    if (data.rsrpMin2!! > bean.value!!.toDouble()) {
                                        data.rsrpMin2 = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMin2 = bean.value!!.toDouble()
                                }
                                if (data.rsrpMax2 != null) {
                                    if (data.rsrpMax2!! < bean.value!!.toDouble()) {
                                        data.rsrpMax2 = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMax2 = bean.value!!.toDouble()
                                }
                            }
                            if ("SINR" == bean.key) {
                                if (data.sinrMin != null) {
                                    if (data.sinrMin!! > bean.value!!.toDouble()) {
                                        data.sinrMin = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMin = bean.value!!.toDouble()
                                }
                                if (data.sinrMax != null) {
                                    if (data.sinrMax!! < bean.value!!.toDouble()) {
                                        data.sinrMax = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMax = bean.value!!.toDouble()
                                }
                            }
                            if ("SINR_2" == bean.key) {
                                if (data.sinrMin2 != null) {
                                    if (data.sinrMin2!! > bean.value!!.toDouble()) {
                                        data.sinrMin2 = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMin2 = bean.value!!.toDouble()
                                }
                                if (data.sinrMax2 != null) {
                                    if (data.sinrMax2!! < bean.value!!.toDouble()) {
                                        data.sinrMax2 = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMax2 = bean.value!!.toDouble()
                                }
                            }
                            if ("FREQ" == bean.key) {
                                data.freq = updateValue(data.freq ?: "", bean.value)
                            }
                            if ("NR-FREQ" == bean.key) {
                                data.freq2 = updateValue(data.freq2 ?: "", bean.value)
                            }
                        }
                        else -> {
                            if ("BAND" == bean.key || "NR-BAND" == bean.key) {
                                data.band = updateValue(data.band ?: "", bean.value)
                            }
                            if ("PCI" == bean.key || "NR-PCI" == bean.key) {
                                data.pci = updateValue(data.pci ?: "", bean.value)
                            }
                            if ("RSRP_2" == bean.key || "RSRP" == bean.key) {
                                if (data.rsrpMin != null) {
                                    if (data.rsrpMin!! > bean.value!!.toDouble()) {
                                        data.rsrpMin = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMin = bean.value!!.toDouble()
                                }
                                if (data.rsrpMax != null) {
                                    if (data.rsrpMax!! < bean.value!!.toDouble()) {
                                        data.rsrpMax = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.rsrpMax = bean.value!!.toDouble()
                                }
                            }
                            if ("SINR_2" == bean.key || "SINR" == bean.key) {
                                if (data.sinrMin != null) {
                                    if (data.sinrMin!! > bean.value!!.toDouble()) {
                                        data.sinrMin = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMin = bean.value!!.toDouble()
                                }
                                if (data.sinrMax != null) {
                                    if (data.sinrMax!! < bean.value!!.toDouble()) {
                                        data.sinrMax = bean.value!!.toDouble()
                                    }
                                } else {
                                    data.sinrMax = bean.value!!.toDouble()
                                }
                            }
                            if ("FREQ" == bean.key || "NR-FREQ" == bean.key) {
                                data.freq = updateValue(data.freq ?: "", bean.value)
                            }
                        }
                    }
                }
                return
            }
            // A type seen for the first time only gets an entry holding its name; its measurements
            // are added on the next reading of the same type.
            cellular.add(CellularData(
                networkType
            ))
        }
    }

    /**
     * Adds value to a comma list if it is not already there. For example, "3,7" with "7" stays
     * "3,7", "3,7" with "41" becomes "3,7,41", and an empty list with "41" becomes "41". Empty
     * items from stray commas are dropped.
     */
    private fun updateValue(key: String,value:String):String{
        val list = key.split(",").filter { it.isNotEmpty() }.toMutableList()
        if (!list.contains(value)){
            list.add(value)
        }
        return list.joinToString(",")
    }

    /**
     * Pressing OK clears the view model's values and the panel, so the next test starts from
     * placeholders.
     */
    fun showErrorDialog(message: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("连接错误")
            .setMessage(message)
            .setPositiveButton("确定") { dialog, which ->
                viewModel.resetValue()
                resetTestPanelView()
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    /**
     * Used for the Error status. OK does the same reset as showErrorDialog, with a fixed message
     * asking the user to change server.
     */
    fun showServerConnectionErrorDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle("连接错误")
            .setMessage("无法连接到服务器，请更换服务器或稍后再试")
            .setPositiveButton("确定") { dialog, which ->
                viewModel.resetValue()
                resetTestPanelView()
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    fun View.clearAnimateText() {
        clearAnimation()
    }

    /**
     * Fades the view in over 1000 ms after a 20 ms delay, then back out, without end, until
     * clearAnimateText stops it.
     */
    fun View.animateText() {
        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 1000
            startOffset = 20
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        startAnimation(alphaAnimation)
    }

    /**
     * Shows the server lookup state on the sponsor card. Empty and Loading both spin the loading
     * icon and show the searching text; Empty ends the spin before starting it again. Success
     * stops the spin and shows the change-server icon. Error keeps showing an already selected
     * server, or shows a retry prompt if none has been chosen.
     */
    fun serverStatusText(status: ApiStatus) {
        if (status == ApiStatus.Empty) {
            rotateAnimation?.end()
            viewBinding.ivServer.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.loading_blue
                )
            )
            rotateAnimation?.start()
            viewBinding.tvSponsor.text = "测速节点"
            viewBinding.tvServer.text = "正在查找"
        } else if (status is ApiStatus.Success) {
            rotateAnimation?.end()
            viewBinding.ivServer.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.mipmap.change_server
                )
            )
        } else if (status is ApiStatus.Error){
            rotateAnimation?.end()
            if (viewModel.serverSelected.value != null){
                viewBinding.ivServer.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.mipmap.change_server
                    )
                )
                viewBinding.tvSponsor.text = viewModel.serverSelected.value!!.name
                viewBinding.tvServer.text = viewModel.serverSelected.value!!.sponsor
            } else {
                viewBinding.ivServer.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.mipmap.tip
                    )
                )
                viewBinding.tvSponsor.text = "请重试"
                viewBinding.tvServer.text = "查找失败"
            }
        } else if (status == ApiStatus.Loading) {
            viewBinding.ivServer.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.loading_blue
                )
            )
            rotateAnimation?.start()
            viewBinding.tvSponsor.text = "测速节点"
            viewBinding.tvServer.text = "正在查找"
        }
    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed on, so the tap also reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 拦截触摸事件，判断是否点击了输入框外部
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // 点击在输入框外部，取消光标并隐藏键盘
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
