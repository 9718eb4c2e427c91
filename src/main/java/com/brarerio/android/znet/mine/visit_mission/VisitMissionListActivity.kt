/*
 * Shows a searchable, pull-to-refresh, paged list of visit missions backed by
 * VisitMissionViewModel. onCreate binds the views and builds the adapter in initViews before
 * initListener wires listeners to those fields, then asks for page one. Each result posted to
 * requestResult is appended to listData or replaces its contents, after which the refresh or
 * load-more state is closed and the empty view toggled. Typing, the search key and a
 * "visit_punch_success" event all lead back to a page-one request.
 */
package com.brarerio.android.znet.mine.visit_mission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brarerio.android.znet.R
import com.brarerio.android.znet.base.EditTextActivity
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity
import com.brarerio.android.znet.util.CommonUtils
import com.brarerio.android.znet.widget.FootviewDecoration
import com.brarerio.android.znet.widget.SimpleTitleBar

/*
 * 我的外访任务列表
 */
class VisitMissionListActivity : EditTextActivity() {

    private lateinit var emptyView: TextView
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var titleBar : SimpleTitleBar
    private lateinit var etSearch : EditText
    private lateinit var viewModel: VisitMissionViewModel
    private lateinit var missionAdapter: VisitMissionAdapter
    /**
     * Filled in place by the requestResult observer and never reassigned, since the adapter was
     * constructed with this list instance.
     */
    private var listData = mutableListOf<VisitMissionListResponse.VisitMission>()

    override fun hideSoftByEditViewIds(): IntArray {
        return intArrayOf(R.id.et_search)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored and no screen opens.
            if (context != null) {
                val intent = Intent(context, VisitMissionListActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_visit_mission_list)

        viewModel = ViewModelProvider(this).get(VisitMissionViewModel::class.java)
        addBaseObserver(viewModel)
        // Must run before initListener, which reads titleBar, mSmartRefreshLayout, etSearch and
        // missionAdapter; in the reverse order the lateinit access throws
        // UninitializedPropertyAccessException.
        initViews()
        initListener()

        viewModel.request()
    }

    private fun initListener() {
        titleBar.setClickListener(object : SimpleTitleBar.OnBackClickListener() {
            override fun onBackClick() {
                onBackPressed()
            }
        })
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data flag left by an earlier last page, so load-more works
                // again after the reload.
                refreshLayout.setNoMoreData(false)
                viewModel.request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.request(true)
            }
        })
        viewModel.requestResult.observe(this) {
            // On failure the ViewModel posts an empty list with isLoadMore set, so a failed
            // load-more appends nothing while a failed refresh clears listData and reveals the
            // empty view.
            if (it.isLoadMore) {
                listData.addAll(it.listData)
                mSmartRefreshLayout.finishLoadMore(it.isSuccess)
            } else {
                listData.clear()
                listData.addAll(it.listData)
                mSmartRefreshLayout.finishRefresh(it.isSuccess)
            }
            mSmartRefreshLayout.setNoMoreData(it.noMoreData)
            missionAdapter.notifyDataSetChanged()

            // The hint depends on keywords: with "abc" typed and zero rows it shows
            // no_search_results, and with an empty keyword it shows no_data.
            if (listData.isEmpty()) {
                emptyView.visibility = View.VISIBLE
                emptyView.setText(if (viewModel.keywords.isNotEmpty()) R.string.no_search_results else R.string.no_data)
            } else {
                emptyView.visibility = View.GONE
            }
        }

        // Shows loading, stores the text as keywords and reloads page one; returning false leaves
        // the action unconsumed.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.showLoading(true)
                viewModel.keywords = etSearch.text.toString()
                viewModel.request()
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change of the text reloads page one without the loading indicator, so typing
            // two characters sends two requests, and clearing the field reloads with empty
            // keywords.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.keywords = etSearch.text.toString()
                viewModel.request()
            }
        })
        // Rows whose lastid is null ignore the click; otherwise the detail screen opens with that
        // lastid.
        missionAdapter.setOnItemClickListener { mission, position ->
            mission.lastid?.let {
                MyReleaseDotDetailActivity.start(this, it)
            }
        }

        viewModel.registerEvent("visit_punch_success", String::class.java).observe(this) {
            // autoRefresh drives the onRefresh listener above, which resets no-more-data and
            // reloads page one.
            mSmartRefreshLayout.autoRefresh()
        }
    }

    private fun initViews() {
        titleBar = findViewById(R.id.title_bar)
        etSearch = findViewById(R.id.et_search)
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout)
        mRecyclerView = findViewById(R.id.rv)
        emptyView = findViewById(R.id.tv_empty_view)

        CommonUtils.initVerticalRecycleView(this, mRecyclerView)
        missionAdapter = VisitMissionAdapter(this, listData)
        mRecyclerView.addItemDecoration(FootviewDecoration(80))
        mRecyclerView.adapter = missionAdapter
        missionAdapter.notifyDataSetChanged()

        setNavigationColor(R.color.znet_color_003)
    }
}
