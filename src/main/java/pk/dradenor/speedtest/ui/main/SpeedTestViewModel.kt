/*
 * Runs a network speed test: it loads a server list, lets the UI pick a server, then measures
 * ping, download and upload one after another, publishing every figure through LiveData and
 * StateFlow fields. loadServers fills serverLoadStatus and mListSTServer, guarded by the isLoading
 * flag and the exp handler. updateTestingStatus chains the parts: Download starts startPing, whose
 * Finished("ping") starts startDownloadTest, whose Finished("download") starts startUploadTest.
 * All three read their URLs from mSTServerSelected, and the download and upload share mSessionId.
 * stopTesting stops every runner and resets the figures.
 */
package pk.dradenor.speedtest.ui.main

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarerio.android.znet.ftutil.speed_test.TestProgressStage
import com.common.android.applib.components.util.Debug
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import pk.dradenor.speedtest.Ping
import pk.dradenor.speedtest.R
import pk.dradenor.speedtest.Servers
import pk.dradenor.speedtest.TestDownloader
import pk.dradenor.speedtest.TestUploader
import pk.dradenor.speedtest.models.STProvider
import pk.dradenor.speedtest.models.STServer
import pk.dradenor.speedtest.models.ServersResponse
import pk.dradenor.speedtest.models.TestingStatus
import pk.dradenor.speedtest.network.ApiStatus
import pk.dradenor.speedtest.network.OkHttpDns
import pk.dradenor.speedtest.network.SpeedTestServices
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The only context held is the Application passed to the constructor, which is what the lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak")
class SpeedTestViewModel(private val mContext: Application): AndroidViewModel(mContext){
    /**
     * The cast throws if the service is missing. The manager is used only in onCleared, to
     * unregister mNetworkCallback when one is set.
     */
    private var mConnectivityManager: ConnectivityManager = ContextCompat.getSystemService(mContext,ConnectivityManager::class.java) as ConnectivityManager
    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Kept so toggleServerSource can cancel a running load and wait for it.
     */
    private var mServerLoadJob: Job? = null
    val mSTProvider by lazy { MutableLiveData<STProvider?>(null) }
    /**
     * The server type passed to listJsServers. It starts true, initIp sets it false for an IPv6
     * address, and it is flipped by the first failed load or by toggleServerSource.
     */
    val isCnServer by lazy { MutableStateFlow(true) }
    private val mSTServerSelected by lazy { MutableLiveData<STServer?>() }
    /**
     * Passed to listJsServers; a non-empty ip from onSuccess overwrites it.
     */
    var currentIp: String = ""
    private var mBuilderDownload: TestDownloader? = null
    private var mPingbuilder: Ping? = null
    private var mBuilderUpload: TestUploader? = null
    /**
     * Passed to setTimeOUt of both the downloader and the uploader.
     */
    private var mTimeOut = 12
    private  var mHelloJob: Job? = null
    private val mHelloResult = MutableLiveData<TestProgressStage>()
    val helloResult: LiveData<TestProgressStage> = mHelloResult
    /**
     * Each call builds a new OkHttp client with a 10 second connect timeout and resolves names
     * through OkHttpDns. Only a 2xx answer posts Hello; stopTesting cancels the job.
     */
    fun hello(pingUrl:String){
        Debug.log(TAG,pingUrl)
        mHelloJob = this.viewModelScope.launch(expHello) {
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .dns(OkHttpDns.getInstance())
                .build()
            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(Servers.BASE_URL_SPEEDTEST)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SpeedTestServices::class.java)
            // The request is awaited at once, so it runs sequentially. If it throws, the exception
            // cancels the launch and reaches expHello, which sets a testing Error, and no
            // helloResult is posted. An answer other than 2xx is a testing Error too.
            val helloD: Deferred<Response<ResponseBody>> = this.async {
                retrofit.hello(pingUrl)
            }
            val helloRespoe = helloD.await()
            if (helloRespoe.isSuccessful) {
                mHelloResult.postValue(TestProgressStage.Hello)
            } else {
                mTestingStatus.value = TestingStatus.Error("HTTP ${helloRespoe.code()}")
            }
        }
    }

    fun initIp(ipAddress:String){
        this.currentIp = ipAddress
        if (isIpV6(ipAddress)){
            isCnServer.value = false
        }
    }


    /**
     * Only the first resolved address is checked. A literal is parsed, but a host name is looked
     * up over DNS. An empty string returns early because getAllByName would resolve it to a
     * loopback address. An unknown host counts as not IPv6.
     */
    private fun isIpV6(ipAddress: String): Boolean {
        if (ipAddress.isEmpty()) return false

        return try {
            val inetAddress = InetAddress.getAllByName(ipAddress)[0]
            inetAddress is Inet6Address
        } catch (e: UnknownHostException) {
            false
        }
    }



    /**
     * Stays true until the first onError, so only one automatic switch of server type happens.
     */
    var isFirstLoad = true
    var backup:String? = null
    /**
     * 加载服务器列表
     * 首次加载失败时，会自动切换另一种服务器类型
     */
    fun loadServers(forceUpdate:Boolean = false,latitude:Double,longitude:Double){
        mServerLoadJob =  this.viewModelScope.launch(Dispatchers.IO + exp) {
            // A second call while a load is still running returns here and does nothing. The flag
            // is cleared in onError, in onSuccess, in exp or by toggleServerSource; until then every
            // later loadServers call is skipped.
            synchronized(this@SpeedTestViewModel) {
                if (isLoading) return@launch
                isLoading = true
            }
            // The premium server type is always requested, whatever the arguments.
            val servers = Servers.Builder()
                .setServerType(Servers.SERVERS_PREMIUM)
                .build()

            servers.listJsServers(mContext,object: Servers.ServerStatusListener {
                override fun onError(error: String) {
                    Log.e(TAG,error)
                    isLoading = false

                    // Only the first failure flips isCnServer, and it returns without posting an
                    // error. From then on, every failure shows error_internet in serverLoadStatus.
                    if (isFirstLoad) {
                        isFirstLoad = false

                        // onError is not a suspend function, so the emit runs in its own
                        // coroutine. Collectors of isCnServer see the flipped value, but this code
                        // does not reload by itself.
                        this@SpeedTestViewModel.viewModelScope.launch {
                            isCnServer.emit(!isCnServer.value)
                        }
                        return
                    }

                    serverLoadStatus.value = ApiStatus.Error(mContext.getString(R.string.error_internet))
                }

                override fun onLoading() {
                    serverLoadStatus.value = ApiStatus.Loading
                }

                override fun onSuccess(response: ServersResponse,ip:String) {
                    if (ip.isNotEmpty()){
                        this@SpeedTestViewModel.currentIp = ip
                    }
                    isLoading = false
                    // The provider is posted even when the response has no servers.
                    mSTProvider.postValue(response.provider)
                    // A response without servers leaves serverLoadStatus at its previous status,
                    // which may still be Loading.
                    response.servers?.let { servers ->
                        serverLoadStatus.value = ApiStatus.Success(servers)
                        mListSTServer.value = servers
                    }
                }
            },currentIp,isCnServer.value,forceUpdate,latitude,longitude)
        }
    }

    /**
     * Clears isLoading so a later loadServers is not skipped after a crash. An exception without a
     * message leaves serverLoadStatus unchanged, which may still be Loading.
     */
    val exp: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            isLoading = false
            exception.message?.let {
                serverLoadStatus.value = ApiStatus.Error(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mNetworkCallback?.let {
            mConnectivityManager.unregisterNetworkCallback(it)
        }
        stopTesting()
    }

    /**
     * The update runs as a Main coroutine because LiveData.value may only be set on the main
     * thread. The values change after the caller returns, so the Canceled set by stopTesting is
     * replaced by Idle shortly afterwards.
     */
    fun resetValue(){
        this.viewModelScope.launch(Dispatchers.Main) {
            mTestingStatus.value = TestingStatus.Idle
            mDownloadValue.value = null
            mDownloadMaxValue.value = null
            mUploadMaxValue.value = null
            mUploadValue.value = null
            mPing.value = null
            mJitter.value = null
        }
    }

    @Volatile
    private var isLoading: Boolean = false
    /**
     * Read by startDownloadTest.
     */
    var mServers: List<STServer>? = null
    /**
     * Starts as Loading until the first load reports a status.
     */
    val serverLoadStatus by lazy { MutableStateFlow<ApiStatus>(ApiStatus.Loading) }
    val mListSTServer by lazy { MutableStateFlow<List<STServer>>(emptyList()) }
    val serverSelected: LiveData<STServer?>
        get() = mSTServerSelected

    fun setSelectedServer(server: STServer) {
        mSTServerSelected.value = server
    }

    /**
     * Set when a Download status arrives and handed to both the download and upload runners.
     */
    private var mSessionId = ""

    /**
     * Moves the test on. ChooseServer selects its server and leaves the status as it is. Download
     * starts a test session with the ping, and each finished part starts the next: ping, then
     * download, then upload, after which the status is back to Idle.
     */
    fun updateTestingStatus(status: TestingStatus) {
        when (status) {
            is TestingStatus.ChooseServer -> setSelectedServer(status.server)
            is TestingStatus.Download -> {
                mTestingStatus.value = status
                mSessionId = status.sessionId
                startPing()
            }
            is TestingStatus.Finished -> {
                mTestingStatus.value = status
                when (status.testtype) {
                    "ping" -> startDownloadTest(mSessionId)
                    "download" -> startUploadTest(mSessionId)
                    else -> mTestingStatus.value = TestingStatus.Idle
                }
            }
            else -> mTestingStatus.value = status
        }
    }

    /**
     * Runs on IO, so the LiveData figures are set with postValue. With no selected server the URL
     * is empty.
     */
    fun startDownloadTest(sessionId: String): Job {
        return this.viewModelScope.launch(Dispatchers.IO + this@SpeedTestViewModel.expDownload)
        {
            val downloadUrl = mSTServerSelected.value?.downloadUrl?:""
            // With servers [A, B, C] this takes [B]. If fewer than two servers are held, subList
            // throws, and expDownload turns the exception into an Error status. A null mServers
            // gives null.
            val downloadUrls = mServers?.subList(1,2)?.joinToString(",") { it.downloadUrl }
            mDownloadValue.postValue(null)
            mDownloadMaxValue.postValue(null)
            var downloadPeak = 0f
            mBuilderDownload = TestDownloader.Builder(downloadUrl)
                .setSessionId(sessionId)
                .addListener(object : TestDownloader.TestDownloadListener {
                    override fun onError(msg: String) {
                        // showSpeedTestError has no replay, so an error emitted while nothing
                        // collects is lost.
                        showSpeedTestError.tryEmit(Pair("下载测速失败", msg))
                    }

                    // Reporting Finished("download") moves the chain on to startUploadTest.
                    override fun onFinished(finalprogress: Double, datausedinkb: Int, elapsedTimeMillis: Double) {
                        mDownloadValue.postValue(finalprogress.toFloat())
                        updateTestingStatus(TestingStatus.Finished("download"))
                    }

                    // The peak is only ever raised. For progress 10, 25, 20 the max posts 10 and
                    // then 25, and 20 is skipped. The lock is the listener object, which keeps the
                    // compare-and-set on downloadPeak atomic.
                    override fun onProgress(progress: Double, elapsedTimeMillis: Double) {
                        synchronized(this) {
                            val maxValue = downloadPeak
                            if (maxValue < progress.toFloat()){
                                downloadPeak = progress.toFloat()
                                mDownloadMaxValue.postValue(progress.toFloat())
                            }
                        }
                        mDownloadValue.postValue(progress.toFloat())
                    }

                    override fun onStart() {
                        mDownloadValue.postValue(null)
                        mDownloadMaxValue.postValue(null)
                        mTestingStatus.value = TestingStatus.Testing(true,"download")
                    }
                })
                .setTimeOUt(mTimeOut)
                .build()
            mBuilderDownload?.start()
        }
    }

    /**
     * Runs on the caller's thread, unlike the download and upload. Without a selected server it
     * sets Error and no test starts.
     */
    fun startPing(){
        val serverSelected = mSTServerSelected.value
        if (serverSelected == null){
            mTestingStatus.value = TestingStatus.Error("服务器连接失败，请更换后重试")
            return
        }
        // When the server has no ip, this fixed address is used instead.
        mPingbuilder = Ping.Builder(serverSelected.pingUrl,serverSelected.ip?:"14.215.177.39")
            .setListener(object : Ping.PingListener {
                override fun onAvgRtt(avgRtt: Double) {
                    mPing.value = avgRtt.toInt()
                }

                override fun onError(error: String) {
                    Log.e(TAG, "PingError: $error",)
                    mTestingStatus.value = TestingStatus.Error("服务器连接失败，请更换后重试")
                }

                // Reporting Finished("ping") starts the download with the stored session id.
                override fun onFinished(jitter: Int) {
                    mJitter.value = jitter
                    updateTestingStatus(TestingStatus.Finished("ping"))
                }

                // The instant RTT is shown while the ping runs, and onAvgRtt overwrites mPing with
                // the average.
                override fun onInstantRtt(instantRtt: Double) {
                    mPing.value = instantRtt.toInt()
                }

                override fun onStarted() {
                    mTestingStatus.value = TestingStatus.Testing(true,"ping")
                }
            }).build()
        mPingbuilder?.start()
    }

    /**
     * Mirrors startDownloadTest on IO. An empty URL is used when no server is selected.
     */
    fun startUploadTest(sessionId: String): Job {
        return this.viewModelScope.launch(Dispatchers.IO + this@SpeedTestViewModel.expUpload) {
            val uploadUrl = mSTServerSelected.value?.uploadUrl?:""
            var uploadPeak = 0f
            mBuilderUpload = TestUploader.Builder(uploadUrl)
                .setSessionId(sessionId)
                .addListener(object : TestUploader.TestUploadListener {
                    override fun onError(msg: String) {
                        showSpeedTestError.tryEmit(Pair("上传测速失败", msg))
                    }

                    override fun onFinished(finalprogress: Double, datausedinkb: Int, elapsedTimeMillis: Double) {
                        mUploadValue.postValue(finalprogress.toFloat())
                        // Emitted before Finished("upload"), which updateTestingStatus turns into
                        // Idle at once.
                        uploadFinished.tryEmit(finalprogress.toFloat())
                        updateTestingStatus(TestingStatus.Finished("upload"))
                    }

                    // Same rising-peak rule as the download. For 5, 8, 7 the max posts 5 and then
                    // 8.
                    override fun onProgress(progress: Double, elapsedTimeMillis: Double) {
                        synchronized(this) {
                            val maxValue = uploadPeak
                            if (maxValue < progress.toFloat()){
                                uploadPeak = progress.toFloat()
                                mUploadMaxValue.postValue(progress.toFloat())
                            }
                        }
                        mUploadValue.postValue(progress.toFloat())
                    }

                    override fun onStart() {
                        mUploadValue.postValue(null)
                        mUploadMaxValue.postValue(null)
                        mTestingStatus.value = TestingStatus.Testing(true,"upload")
                    }
                })
                .setTimeOUt(mTimeOut)
                .setThreadsCount(0)
                .build()
            mBuilderUpload?.start()
        }
    }


    /**
     * Cancels the hello job and stops whichever runners exist; the coroutines from
     * startDownloadTest and startUploadTest are not cancelled here. Server loading is left alone.
     */
    fun stopTesting(reason: String="测速已取消") {
        mHelloJob?.cancel()
        mPingbuilder?.stop()
        mBuilderUpload?.stop()
        mBuilderDownload?.stop()
        mTestingStatus.value = TestingStatus.Canceled(reason)
        resetValue()
    }

    /**
     * Created lazily. testingStatus exposes the same flow read-only, so outside code can observe
     * the status but not set it.
     */
    private val mTestingStatus by lazy { MutableStateFlow<TestingStatus>(TestingStatus.Idle) }
    val testingStatus: StateFlow<TestingStatus> by lazy { mTestingStatus }

    /**
     * A null value means there is no figure yet. These four are set with postValue from worker
     * threads or reset on Main.
     */
    val mDownloadValue by lazy { MutableLiveData<Float?>(null) }
    val mUploadValue by lazy { MutableLiveData<Float?>(null) }
    val mDownloadMaxValue by lazy { MutableLiveData<Float?>(null) }
    val mUploadMaxValue by lazy { MutableLiveData<Float?>(null) }
    val mPing: MutableStateFlow<Int?> by lazy { MutableStateFlow(null) }
    val mJitter by lazy { MutableStateFlow<Int?>(null) }

    /**
     * Failures of the download and upload parts as (title, message); each is shown once. The test
     * stays where it failed until the dialog resets it.
     */
    val showSpeedTestError = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    /**
     * The final upload figure of each test whose upload part finished; Finished("upload") itself is
     * replaced by Idle at once, so a collector of testingStatus may not see it.
     */
    val uploadFinished = MutableSharedFlow<Float>(extraBufferCapacity = 1)

    /**
     * This handler and the two below it do the same thing. An exception with a message becomes an
     * Error status, and one without a message leaves the status unchanged.
     */
    private val expHello = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.let {
                this@SpeedTestViewModel.mTestingStatus.value = TestingStatus.Error(it)
            }
        }
    }

    private val expDownload = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.let {
                this@SpeedTestViewModel.mTestingStatus.value = TestingStatus.Error(it)
            }
        }
    }

    val expUpload: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.let {
                this@SpeedTestViewModel.mTestingStatus.value = TestingStatus.Error(it)
            }
        }
    }

    /**
     * Waiting for the load coroutine to finish cancelling before clearing isLoading stops its exp
     * handler or callbacks from racing the reset. After that, the next loadServers is not skipped,
     * and it uses the flipped server type.
     */
    fun toggleServerSource() {
        this.viewModelScope.launch {
            mServerLoadJob?.cancelAndJoin()
            isLoading = false
            isCnServer.emit(!isCnServer.value)
        }
    }

    companion object{
        const val TAG = "SpeedTestViewModel"
    }
}
