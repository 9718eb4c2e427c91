/*
 * Runs a ping screen in which the user enters a host, count, interval, timeout and packet size,
 * starts or stops the run through PingViewModel, and watches result lines stream into a list. Two
 * coroutines started in initListener collect the view model's flows: pingLines appends rows,
 * updates an ongoing notification and auto-scrolls, while pingStatus switches the button, the
 * options layout and export visibility between idle, running and finished. mAutoScroll is shared
 * by the scroll listener, the scroll-to-bottom button and both collectors. After a run the rows in
 * mPingLineList can be written to a spreadsheet, then saved through the document picker or shared.
 */
package com.brarerio.android.znet.ftutil.ping

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.android.applib.components.util.Debug
import com.common.android.applib.components.util.TimeUtil
import com.brarerio.android.znet.R
import com.brarerio.android.znet.base.EditTextActivity
import com.brarerio.android.znet.databinding.ActivityPingTestBinding
import com.brarerio.android.znet.ftutil.util.NotificationUtils
import com.brarerio.android.znet.util.CommonUtils
import com.brarerio.android.znet.util.DialogUtil
import com.brarerio.android.znet.util.ExcelUtils
import com.brarerio.android.znet.util.PreferenceUtil
import com.brarerio.android.znet.util.ToastUtil
import com.brarerio.android.znet.widget.SimpleTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The screen must call initView before initListener, since the listeners use the adapter and the
 * recycler that initView wires up.
 */
class PingTestActivity : EditTextActivity() {
    companion object {
        /** The document picker's request, answered with the place to save the exported sheet. */
        private const val REQUEST_SAVE_EXPORT = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PingTestActivity::class.java))
        }
    }

    /**
     * Set in initView. It is built over mPingLineList, and the export and visibility checks read
     * that list directly.
     */
    lateinit var mPingResultAdapter: PingResultAdapter
    val viewModel: PingViewModel by viewModels()
    lateinit var viewBinding: ActivityPingTestBinding

    /**
     * Each inner list is one exported row, matched against the three column titles given to
     * ExcelUtils.createExcel.
     */
    var mPingLineList: MutableList<MutableList<String>> = mutableListOf()

    /**
     * Pulses the view's alpha between 0.7 and 1.0. Each leg lasts 1000 ms and REVERSE plays it
     * back, so one full pulse takes 2 s and repeats until clearAnimate is called.
     */
    fun animateView(view: View){
        val alpha = AlphaAnimation(0.7f, 1.0f)
        alpha.duration = 1000
        alpha.startOffset = 20
        alpha.repeatMode = Animation.REVERSE
        alpha.repeatCount = Animation.INFINITE
        view.startAnimation(alpha)
    }
    fun clearAnimate(view: View){
        view.clearAnimation()
    }













    /**
     * True while new lines should pull the list to its end. It is cleared by an upward scroll and
     * set again by the scroll-to-bottom button and by the IDLE and Pinging states.
     */
    var mAutoScroll = true

    /** The sheet last exported for saving, written to the picked document in onActivityResult. */
    private var mExportFile = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPingTestBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initListener()
    }
    /**
     * The inner EditTexts of the two number pickers have no layout ids. initView adopts the id an
     * EditText already has, or gives it the field's value when its id is -1 (View.NO_ID), so
     * hideSoftByEditViewIds can name them.
     */
    private var etPickerCountId:Int = View.generateViewId()
    private var etPickerIntervalId:Int = etPickerCountId

    private fun initView(){
        viewBinding.rvResult.layoutManager = LinearLayoutManager(this)
        mPingResultAdapter = PingResultAdapter(this, mPingLineList)
        viewBinding.rvResult.adapter = mPingResultAdapter
        // children reads only the picker's direct children, so the EditText is found only if it
        // sits at the top level of the picker.
        viewBinding.numberPickerCount.children.filterIsInstance<EditText>().firstOrNull()?.apply {
            setEms(4)
            if (id!= -1){
                etPickerCountId = id
            }else{
                id = etPickerCountId
            }
        }
        viewBinding.numberPickerInterval.children.filterIsInstance<EditText>().firstOrNull()?.apply {
            setEms(4)
            if (id!= -1){
                etPickerIntervalId = id
            }else{
                id = etPickerIntervalId
            }
        }

    }



    /**
     * Built on first use. That is either the first collected line or the first Cancel, Error or
     * DONE status. The 1000 passed here is the same number the status collector passes to cancel.
     */
    val notification by lazy {
        NotificationUtils(
            this, 1000, "znet_common",
            "示例应用通知", R.mipmap.logo,
            "Ping测试中", ""
        ).apply {
            this.builder.setCategory("2")
        }
    }



    /**
     * While pinging, touches whose y falls between the title bar's height and the app bar's height
     * are dropped. For example, with a 56 px title bar and a 300 px app bar, a tap at y=120 is
     * swallowed, but one at y=40 still reaches the title bar and its back button.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null
            && ev.y.toInt() in viewBinding.simpleTitleBar.height..viewBinding.appbar.height
            && (viewModel.pingStatus.value == PingStatus.Pinging)
        ) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * EditTextActivity uses these ids. The two picker ids are read on each call, so they reflect
     * the values initView assigned.
     */
    override fun hideSoftByEditViewIds(): IntArray = intArrayOf(
        R.id.et_time_exit,
        R.id.et_ping_address,
        R.id.et_package_size,
        etPickerCountId,
        etPickerIntervalId
    )

    private fun initListener() {

        viewBinding.simpleTitleBar.setClickListener(object : SimpleTitleBar.OnBackClickListener() {
            override fun onBackClick() {
                onBackPressed()
            }
        })
        //地址弹窗选择
        viewBinding.btnSelect.setOnClickListener {
            // The history comes back null or empty on first use. In that case two default hosts
            // are used and also stored, so later taps find a list.
            var history = PreferenceUtil.getListFromSharedPreferences("KEY_PING_HISTORY")
            if (history == null || history.isEmpty()) {
                history = mutableListOf("163.com", "baidu.com")
                PreferenceUtil.putToStringList(
                    "KEY_PING_HISTORY",
                    "163.com",
                    "baidu.com"
                )
            }
            DialogUtil.showFloatPopwindow(
                this,
                viewBinding.btnSelect,
                0,
                0,
                80,
                history,
                true,
                { viewBinding.etPingAddress.setText(it) }) {
            }
        }
        //清除域名或IP地址框内容
        viewBinding.ivClearAddress.setOnClickListener {
            viewBinding.etPingAddress.setText("")
        }
        viewBinding.etPingAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewBinding.ivClearAddress.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //侦测选项
        viewBinding.ivSelectCount.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.flPickerCount.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }
        //主操作按钮
        viewBinding.pingButton.setOnClickListener {
            // The same button stops a running ping through stop(), while the back key uses
            // cancel().
            if (viewModel.pingStatus.value == PingStatus.Pinging) {
                viewModel.stop()
            } else {
                // 开始ping
                mPingLineList.clear()
                mPingResultAdapter.notifyDataSetChanged()
                // After the clear just above the list is empty, so this always hides the result
                // frame until the first line arrives.
                viewBinding.flResult.visibility = if (mPingLineList.isEmpty()) View.GONE else View.VISIBLE

                if (viewBinding.etPingAddress.text.toString().isEmpty()) {
                    ToastUtil.toastCenter(this, "请输入host或ip")
                } else if (!viewBinding.etPingAddress.text.toString().contains(".")) {
                    ToastUtil.toastCenter(this, "请输入正确的host或ip")
                } else {
                    // Empty timing and size fields are filled with 1000 and 56 before the options
                    // are read. The defaults therefore stay visible and are reused on the next
                    // run.
                    if (viewBinding.etTimeExit.text.toString().isEmpty()) {
                        viewBinding.etTimeExit.setText("1000")
                    }
                    if (viewBinding.etPackageSize.text.toString().isEmpty()) {
                        viewBinding.etPackageSize.setText("56")
                    }
                    // Count is null unless the count toggle is selected, and timeout is null when
                    // its field is empty. The interval is always the interval picker's progress as
                    // text.
                    val options = PingOptions(
                        viewBinding.etPingAddress.text.toString(),
                        if (viewBinding.ivSelectCount.isSelected) viewBinding.numberPickerCount.progress.toString() else null,
                        viewBinding.numberPickerInterval.progress.toString(),
                        viewBinding.etTimeExit.text.toString(),
                        viewBinding.etTimeout.text.toString().ifEmpty { null },
                        viewBinding.etPackageSize.text.toString(),
                    )
                    viewModel.startPing(options)
                }

            }
        }


        viewBinding.ivScrollToBottom.setOnClickListener {
            mAutoScroll = true
            // With no rows the itemCount is 0, and this asks for position -1.
            viewBinding.rvResult.smoothScrollToPosition(mPingResultAdapter.itemCount - 1)
            viewBinding.ivScrollToBottom.visibility = View.GONE
        }
        //导出结果
        viewBinding.exportButton.setOnClickListener {
            lifecycleScope.launch {
                val options = listOf("保存到本机", "分享")
                DialogUtil.showListDialog(this@PingTestActivity, null, 2, options) {
                    // The date pattern has minute precision, so two exports in the same minute get
                    // the same file name.
                    val fileName = "ZNet_" + TimeUtil.getDateWithFormater("yyyyMMdd_HH_mm") + "_PingResult"
                    showLoading()
                    lifecycleScope.launch {
                        try {
                            // The sheet is built on the IO dispatcher. The returned string serves
                            // as the file path for sharing and for onActivityResult, and as the
                            // suggested title in the picker.
                            val createExcelFile = withContext(Dispatchers.IO) {

                                ExcelUtils.createExcel(
                                    fileName,
                                    columns = mutableListOf("TimeStamp", "Ping Test Result", "RTT Delay(ms)"),
                                    rows = mPingLineList
                                )
                            }
                            withContext(Dispatchers.Main) {
                                dismissLoading()
                                if ("保存到本机" == it) {
                                    val intent =
                                        Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                                    intent.type = "*/*"
                                    intent.putExtra(Intent.EXTRA_TITLE, createExcelFile)
                                    // Kept because the picker answers later in onActivityResult,
                                    // which only receives the chosen document URI.
                                    mExportFile = createExcelFile
                                    startActivityForResult(intent, REQUEST_SAVE_EXPORT)
                                } else {
                                    CommonUtils.shareFile(createExcelFile, this@PingTestActivity)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dismissLoading()
                            ToastUtil.toastCenter(this@PingTestActivity, "导出失败")
                        }
                    }
                }

            }
        }
        viewBinding.rvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only an upward scroll (negative dy) turns off auto-scroll. The collector's own
                // scrollToPosition toward the end does not re-trigger it.
                if (dy < 0) {
                    mAutoScroll = false
                    viewBinding.ivScrollToBottom.visibility = View.VISIBLE
                }
            }
        })
        //结果回调
        lifecycleScope.launch {
            viewModel.pingLines.collect {
                Debug.log(TAG, it)
                // Lines that arrive while the status is anything other than Pinging are logged but
                // neither shown nor notified.
                if (viewModel.pingStatus.value != PingStatus.Pinging) {
                    return@collect
                }
                mPingResultAdapter.addLine(it)
                viewBinding.flResult.visibility = if (mPingLineList.isEmpty()) View.GONE else View.VISIBLE

                //消息提示
                val resultIntent = Intent()
                resultIntent.setClass(this@PingTestActivity, PingTestActivity::class.java)
                // The notification shows the latest line. Its PendingIntent reopens this activity,
                // and FLAG_IMMUTABLE is accepted on every API level and required from Android 12
                // on.
                notification.notifiedBigText(
                    "Ping测试中",
                    it, PendingIntent.getActivity(
                        this@PingTestActivity,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                if (!mAutoScroll) {
                    return@collect
                }
                // The delay suspends this collector, so the next line is not taken until this
                // scroll has run.
                delay(50)
                viewBinding.rvResult.scrollToPosition(mPingResultAdapter.itemCount - 1)

            }
        }
        lifecycleScope.launch {
            viewModel.pingStatus.collect {
                // Cancel and Error are matched with is because they are classes; Error carries the
                // message that is shown. IDLE, Pinging and DONE are compared with ==.
                if (it is PingStatus.Cancel) {
                    notification.cancel(1000)
                    ToastUtil.toastCenter(this@PingTestActivity, "操作取消")
                    viewModel.reset()
                } else if (it is PingStatus.Error) {
                    notification.cancel(1000)
                    ToastUtil.toastCenter(this@PingTestActivity, it.error)
                    viewModel.reset()
                } else if (it == PingStatus.IDLE
                ) {
                    viewBinding.pingButton.text = "Ping"
                    viewBinding.pingButton.setBackgroundColor(getColor(R.color.common_blue))
                    clearAnimate(viewBinding.pingButton)
                    viewBinding.exportButton.visibility = View.GONE
                    viewBinding.layoutOptions.isEnabled = true
                    mAutoScroll = true
                    viewBinding.ivScrollToBottom.visibility = View.GONE
                } else if (it == PingStatus.Pinging) {
                    viewBinding.pingButton.text = "结束"
                    viewBinding.pingButton.setBackgroundColor(getColor(R.color.red_ff455e))
                    animateView(viewBinding.pingButton)
                    viewBinding.exportButton.visibility = View.GONE
                    mAutoScroll = true
                    viewBinding.ivScrollToBottom.visibility = View.GONE
                    // The options layout stays disabled for the whole run and is re-enabled on
                    // DONE or IDLE.
                    viewBinding.layoutOptions.isEnabled = false

                } else if (it == PingStatus.DONE) {
                    // The address is added to the history only when a run reaches DONE, not on
                    // cancel or error. Unlike IDLE, this branch leaves mAutoScroll and the
                    // scroll-to-bottom button as they were.
                    notification.cancel(1000)
                    PreferenceUtil.putToStringList(
                        "KEY_PING_HISTORY",
                        viewBinding.etPingAddress.text.toString()
                    )

                    viewBinding.layoutOptions.isEnabled = true
                    viewBinding.pingButton.text = "Ping"
                    viewBinding.pingButton.setBackgroundColor(getColor(R.color.common_blue))
                    clearAnimate(viewBinding.pingButton)
                    viewBinding.exportButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /** Copies the exported sheet to the document the user created with the picker. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_SAVE_EXPORT && resultCode == RESULT_OK && uri != null) {
            // Nothing is written if the resolver returns no stream. Otherwise the sheet at
            // mExportFile is copied byte for byte, and both streams are closed by use.
            contentResolver.openOutputStream(uri)?.use { output -> File(mExportFile).inputStream().use { it.copyTo(output) } }
        }
    }

    override fun onBackPressed() {
        // While pinging, the first back press only cancels the run. A later press, once the status
        // has left Pinging, closes the screen.
        if (PingStatus.Pinging == viewModel.pingStatus.value) {
            viewModel.cancel()
            return
        }
        super.onBackPressed()
    }
}
