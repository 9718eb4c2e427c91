/*
 * Lists the user's remote speed-test records in a pull-to-refresh, load-more list, and lets the
 * user open, delete or export them. Pages come from the view model's fetchRemoteRecords, which
 * returns a list plus a no-more-data flag; refresh replaces the adapter data and load-more appends
 * to it. The view model's compareMode flag switches between normal mode and compare mode. In
 * normal mode, tapping opens a record and a long press deletes it. In compare mode, tapping
 * toggles selection, and the bottom button exports the selected records by email. Loading and
 * delete results come back through view model flows, which drive the progress HUD and the list.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.applib.components.util.HUDUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brarerio.android.znet.R
import com.brarerio.android.znet.base.BaseActivity
import com.brarerio.android.znet.databinding.ActivitySpeedTestRecordListBinding
import com.brarerio.android.znet.ftutil.speed_test.record_list.SpeedTestListAdapter
import com.brarerio.android.znet.repository.UserRepository
import com.brarerio.android.znet.util.DialogUtil
import com.brarerio.android.znet.util.ToastUtil
import com.brarerio.android.znet.widget.DividerDecoration
import com.brarerio.android.znet.widget.SimpleTitleBar
import kotlinx.coroutines.launch

class SpeedTestRecordListActivity : BaseActivity() {
    /**
     * Built through the view model's own factory rather than the default one, so the view model is
     * created with whatever dependencies that factory supplies.
     */
    val viewModel: SpeedTestDataViewModel by viewModels {
        SpeedTestDataViewModel.factory
    }
    lateinit var binding: ActivitySpeedTestRecordListBinding
    lateinit var adapter: SpeedTestListAdapter

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SpeedTestRecordListActivity::class.java))
        }
    }

    /**
     * Must run after adapter and binding are assigned in onCreate, because the lateinit properties
     * are read as soon as the listeners are set.
     */
    private fun initListener() {
        val activity = this@SpeedTestRecordListActivity
        lifecycleScope.launch {
            // Listener setup is followed by a loadingStatus collect that does not return while the
            // activity is at least CREATED, so the block stays suspended there.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Enables the button only once enough items are selected to compare. In compare
                // mode, one selected item leaves it disabled and two enable it; outside compare
                // mode it is always enabled.
                adapter.setOnDateChangeListener { dateNum ->
                    binding.btnCompare.isEnabled = if (viewModel.compareMode.value) dateNum >= 2 else true
                }
                adapter.setOnItemClickListener { item, pos ->
                    if (viewModel.compareMode.value) {
                        // Items whose networkType() is exactly "WiFi" cannot be selected for
                        // comparison.
                        if (item.networkType() == "WiFi") {
                            return@setOnItemClickListener
                        }
                        // A new selection is refused once 20 positions are selected, but
                        // deselecting is still allowed at the limit.
                        if (!adapter.getSelectData().contains(pos) && adapter.getSelectData().size >= 20) {
                            ToastUtil.toastCenter(activity, "最多可选择20条记录")
                            return@setOnItemClickListener
                        }
                        if (adapter.getSelectData().contains(pos)) {
                            adapter.removeSelectIndex(pos)
                        } else {
                            adapter.setSelectIndex(pos)
                        }
                        // Passing a payload lets the adapter rebind only the check state of this
                        // row instead of the whole item.
                        adapter.notifyDataItemChanged(pos, Bundle().apply {
                            putBoolean("KEY_CHECK", true)
                        })
                    } else {
                        viewModel.viewModelScope.launch {
                            SpeedtestRecordActivity.startFromRemoteId(activity, item.id)
                        }
                    }
                }
                // Deletion is only offered outside compare mode. Confirming just asks the view
                // model to delete; the row is removed later by the deleteResult collector.
                adapter.setOnItemLongClickListener { item, pos ->
                    if (viewModel.compareMode.value) {
                        return@setOnItemLongClickListener
                    }
                    DialogUtil.showCommonDialog(activity, "提示", "确定删除该记录？",
                        "取消", "删除", 0, object : DialogUtil.OnConfirmCallback() {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            viewModel.deleteRecord(item)
                        }
                    })
                }
                binding.titleBar.setClickListener(object : SimpleTitleBar.OnBackClickListener() {
                    override fun onBackClick() {
                        onBackPressed()
                    }
                })
                binding.btnCompare.setOnClickListener {
                    lifecycleScope.launch {
                        if (viewModel.compareMode.value) {
                            // 点击对比
                            val list = adapter.getSelectData().map {
                                adapter.getListData()[it].id
                            }.takeIf { list ->
                                list.size in 2..20
                            } ?: return@launch
                            val ids = list.joinToString(",")
                            // The input dialog is pre-filled with the current user's email. The
                            // callback receives the address the user entered.
                            DialogUtil.showEditInputDialog(activity, "请输入邮箱",
                                getString(R.string.activity_crop_view_text_1),
                                UserRepository.getInstance().userBean.email,
                                false, 36) { email ->
                                lifecycleScope.launch {
                                    if (hud == null) {
                                        hud = HUDUtils.create(activity)
                                    }
                                    hud?.setLabel("正在导出")
                                    hud?.show()
                                    // The HUD stays up while exportRecord suspends. On success
                                    // compare mode ends, on failure the exception message is
                                    // shown, and the HUD is dismissed in both cases.
                                    viewModel.exportRecord(email, ids).let {
                                        if (it.isSuccess) {
                                            viewModel.compareMode.emit(false)
                                            ToastUtil.toastCenter(activity, "导出成功")
                                        }
                                        it.exceptionOrNull()?.run {
                                            ToastUtil.toastCenter(activity, message)
                                        }
                                    }
                                    hud?.dismiss()
                                }
                            }
                        } else {
                            // Only enters compare mode here; the button text, state and adapter
                            // mode are updated by the compareMode collector in onCreate.
                            viewModel.compareMode.emit(true)
                        }
                    }
                }
                binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout?) {
                        viewModel.viewModelScope.launch {
                            // The true argument requests the next page. The pair holds the page
                            // (possibly null, treated as empty) and whether it was the last page.
                            viewModel.fetchRemoteRecords(true).let { result ->
                                result.onSuccess {
                                    adapter.getListData().addAll(it.first.orEmpty())
                                    adapter.notifyDataSetChanged()
                                    if (it.second) {
                                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                    } else {
                                        binding.smartRefreshLayout.finishLoadMore()
                                    }
                                }
                                result.onFailure {
                                    // On failure the footer is stopped as unsuccessful, so the
                                    // loaded data is left untouched.
                                    binding.smartRefreshLayout.finishLoadMore(false)
                                }
                            }
                        }
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout?) {
                        refresh()
                    }
                })
                // The LOADING status shows its message in the HUD; DISMISS hides it. The HUD is
                // created lazily on first use and then reused.
                viewModel.loadingStatus.collect {
                    if (it is LoadingStatus.LOADING) {
                        if (hud == null) {
                            hud = HUDUtils.create(this@SpeedTestRecordListActivity)
                        }
                        hud?.setLabel(it.msg)
                        hud?.show()
                    } else if (it is LoadingStatus.DISMISS) {
                        if (hud != null) {
                            hud?.dismiss()
                        }
                    }
                }
            }
        }
        // This coroutine is launched outside repeatOnLifecycle, so it collects for the whole
        // lifecycleScope.
        lifecycleScope.launch {
            viewModel.deleteResult.collect { result ->
                result?.getOrNull()?.let {
                    adapter.getListData().remove(it)
                    adapter.notifyDataSetChanged()
                    ToastUtil.toastCenter(this@SpeedTestRecordListActivity, "删除成功")
                }
            }
        }
    }

    /**
     * The parameterless fetch loads the first page. On success the adapter list is replaced and
     * the load-more state is reset from the no-more-data flag.
     */
    fun refresh() {
        viewModel.viewModelScope.launch {
            viewModel.fetchRemoteRecords().let { result ->
                result.onSuccess {
                    adapter.getListData().clear()
                    adapter.setListData(it.first)
                    binding.smartRefreshLayout.setNoMoreData(it.second)
                    binding.smartRefreshLayout.finishRefresh()
                    // An empty list shows the empty view and hides the bottom button bar; a
                    // non-empty list does the opposite.
                    binding.emptyView.visibility = if (adapter.getListData().isEmpty()) View.VISIBLE else View.GONE
                    binding.flBottom.visibility = if (adapter.getListData().isEmpty()) View.GONE else View.VISIBLE
                }
                result.onFailure {
                    binding.smartRefreshLayout.finishRefresh(false)
                    // On failure the previous data is kept, so the empty view and bottom bar
                    // reflect whatever is still listed.
                    binding.emptyView.visibility = if (adapter.getListData().isEmpty()) View.VISIBLE else View.GONE
                    binding.flBottom.visibility = if (adapter.getListData().isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * In compare mode, back leaves compare mode and keeps the activity open; only in normal mode
     * does it fall through to the default back handling.
     */
    override fun onBackPressed() {
        if (viewModel.compareMode.value) {
            lifecycleScope.launch {
                viewModel.compareMode.emit(false)
            }
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.znet_color_003, false)
        binding = ActivitySpeedTestRecordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter starts with an empty list that refresh fills. It must exist before
        // initListener registers its callbacks.
        adapter = SpeedTestListAdapter(this@SpeedTestRecordListActivity, ArrayList())
        binding.rv.layoutManager = LinearLayoutManager(this@SpeedTestRecordListActivity)
        binding.rv.addItemDecoration(DividerDecoration(20, 0))
        binding.rv.adapter = adapter
        initListener()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // refresh is launched before the compareMode collect starts. The collect suspends
                // for as long as the activity stays at least CREATED.
                refresh()
                viewModel.compareMode.collect {
                    if (it) {
                        binding.btnCompare.isSelected = true
                        binding.btnCompare.text = "导出Excel"
                        // Entering compare mode disables export until the adapter's date-change
                        // callback reports at least two selections.
                        binding.btnCompare.isEnabled = false
                        adapter.changeSelectMode(true)
                    } else {
                        binding.btnCompare.isSelected = false
                        binding.btnCompare.text = "对比"
                        adapter.changeSelectMode(false)
                    }
                }
            }
        }
    }
}
