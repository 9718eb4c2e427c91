/*
 * Shows a titled table of cells of several radio types, using an inflated layout with a title, a
 * no-data label and a RecyclerView backed by CellAdapter. setDataList groups incoming CellFormBean
 * rows by cell type in a fixed order and puts a predefined header before each non-empty group. It
 * then submits the flattened list for diffing, and switches to the no-data label when the input is
 * empty. setServicePci3 passes a value to the adapter so that LTE and NR PCIs with the same
 * remainder modulo 3 are highlighted. Calls made from other threads are reposted to the main
 * thread.
 */
package com.brarerio.android.znet.widget.cell_form;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CellFormBean;
import com.brarerio.android.znet.map.city_picker.decoration.DividerItemDecoration;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CellFormView extends FrameLayout {

    private static final String TAG = "CellFormView";
    // CellType 及其特定逻辑的常量
    private static final String TYPE_WCDMA = "WCDMA";
    /**
     * These strings are both the keys of headerMap and the group order in setDataList. Beans whose
     * cellType matches none of them are dropped.
     */
    private static final String TYPE_CDMA = "CDMA";
    private static final String TYPE_GSM = "GSM";
    private static final String TYPE_TDSCDMA = "TDSCDMA";
    private static final String TYPE_LTE = "LTE";
    private static final String TYPE_NR = "NR";

    // 存储每种信收类型的预定义标题
    private final Map<String, CellFormBean> headerMap = new HashMap<>();

    private RecyclerView mRecyclerView;
    private CellAdapter mAdapter;
    private TextView mTvItemTitle;
    private TextView mTvNoData;

    /**
     * Each constructor runs initView, so the adapter and the header map exist before any setter is
     * called.
     */
    public CellFormView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CellFormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellFormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图并添加必要的 View
     */
    private void initView(Context context) {
        // Inflating with attachToRoot set to true makes the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.cell_form_view_custom, this, true);
        mTvItemTitle = findViewById(R.id.tv_item_title);
        mTvNoData = findViewById(R.id.tv_no_data);
        mRecyclerView = findViewById(R.id.rv_cell_info);

        // 初始化表头映射，定义每种信收类型的 CellFormBean 作为其标题行。
        // 注意：value5 在 WCDMA 类型中会被隐藏，但 CellFormBean 仍需提供其值
        headerMap.put(TYPE_GSM, new CellFormBean("LAC", "CI", "RXLEV", "ARFCN", "FREQUENCY", "BSIC", TYPE_GSM));
        headerMap.put(TYPE_CDMA, new CellFormBean("LAC", "CI", "RXLEV", "ARFCN", "FREQUENCY", "BSIC", TYPE_CDMA));
        // The WCDMA header leaves its sixth title empty, because both holders hide that column for
        // WCDMA.
        headerMap.put(TYPE_WCDMA, new CellFormBean("LAC", "CI", "PSC", "RXLEV", "UARFCN", "", TYPE_WCDMA));
        headerMap.put(TYPE_TDSCDMA, new CellFormBean("LAC", "CI", "RXLEV", "ARFCN", "FREQUENCY", "BSIC", TYPE_TDSCDMA));
        // LTE and NR put PCI in the third column (value2), which is the column CellAdapter parses
        // and highlights for these two types.
        headerMap.put(TYPE_LTE, new CellFormBean("BAND", "EARFCN", "PCI", "RSSI", "RSRP", "RSRQ", TYPE_LTE));
        headerMap.put(TYPE_NR, new CellFormBean("BAND", "NR ARFCN", "PCI", "RSRP", "RSRQ", "SINR", TYPE_NR));

        // 初始化 Adapter
        mAdapter = new CellAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        // 添加分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, context.getColor(R.color.znet_color_001)));
    }

    /**
     * 设置数据列表，并自动处理数据分组和显示
     */
    public void setDataList(@Nullable List<CellFormBean> dataList) {
        // Off the main thread, the call is reposted with the same list and returns at once. The
        // reposted call passes this check and runs the rest of the method.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Debug.log(TAG, "setDataList 从非 UI 线程调用，将 post 到主线程执行。");
            post(() -> setDataList(dataList));
            return;
        }

        // 1. 空列表处理
        boolean isEmpty = CommonUtils.isListEmpty(dataList);
        mTvNoData.setVisibility(isEmpty ? VISIBLE : GONE);
        mRecyclerView.setVisibility(isEmpty ? GONE : VISIBLE);

        // 2. 准备用于扁平化的项目列表
        List<DisplayableItem> flattenedList = new ArrayList<>();

        // 如果列表为空，直接提交空列表
        if (isEmpty) {
            // Submitting an empty list clears rows left by a previous call, even though the
            // RecyclerView is now hidden.
            mAdapter.submitList(flattenedList); // 提交空列表
            return;
        }

        // 3. 按信收类型分组数据
        // 使用 LinkedHashMap 保持预定义的类型顺序
        Map<String, List<CellFormBean>> groupedData = new LinkedHashMap<>();
        // 初始化 Map，特定的顺序更方便阅读
        String[] orderedTypes = {TYPE_GSM, TYPE_CDMA, TYPE_WCDMA, TYPE_TDSCDMA, TYPE_LTE, TYPE_NR};
        // Pre-seeding the LinkedHashMap fixes the output order to GSM, CDMA, WCDMA, TDSCDMA, LTE,
        // NR whatever the input order. It also makes containsKey the filter for known types.
        for (String type : orderedTypes) {
            groupedData.put(type, new ArrayList<>());
        }

        // 遍历输入列表并进行分组
        if (dataList != null) {
            for (CellFormBean bean : dataList) {
                // Null beans, null types and unknown types are logged and skipped.
                if (bean != null && bean.cellType != null && groupedData.containsKey(bean.cellType)) {
                    groupedData.get(bean.cellType).add(bean);
                } else {
                    Debug.log(TAG, "收到未知或未处理类型的数据: " + (bean != null ? bean.cellType : "null"));
                }
            }
        }

        // 4. 扁平化：遍历预定义的类型顺序，按顺序添加到 flattenedList
        // 这样可以确保即使数据分组后为空，也不会添加对应的头部
        for (Map.Entry<String, List<CellFormBean>> entry : groupedData.entrySet()) {
            // Example: the input [LTE a, GSM b, LTE c] flattens to [GSM header, b, LTE header, a,
            // c]. Groups with no beans add nothing.
            String type = entry.getKey();
            List<CellFormBean> beansInGroup = entry.getValue();

            // **关键逻辑：只有当数据组不为空时，才添加头部和数据项 (哪怕只有一行)**
            if (!beansInGroup.isEmpty()) {
                // 从map中获取预定义的头部信息
                CellFormBean headerDefinition = headerMap.get(type);

                // --- 处理缺失的头部定义 ---
                if (headerDefinition != null) {
                    // 使用获取到的头部定义
                    flattenedList.add(new HeaderItem(type, headerDefinition));
                } else {
                    // 如果没有找到头部定义（通常不会发生，因为 groupedData 是基于预定义类型初始化的）
                    // 仍然可以打印一条调试信息
                    Debug.log(TAG, "缺少类型 '" + type + "' 的表头定义！");
                    // The fallback header puts "?" in every column so that the group still renders
                    // under a header row.
                    CellFormBean emptyHeaderDefinition = new CellFormBean("?", "?", "?", "?", "?", "?", type);
                    flattenedList.add(new HeaderItem(type, emptyHeaderDefinition));
                }
                // 添加此组中的所有数据项
                for (CellFormBean cellData : beansInGroup) {
                    flattenedList.add(new DataItem(cellData));
                }
            }
        }

        // 5. 将扁平化的列表提交给 RecyclerView Adapter
        mAdapter.submitList(flattenedList);
    }

    /**
     * 设置标题（例如，“当前服务小区”、“候选小区”）
     */
    public void setItemTitle(String title) {
        mTvItemTitle.setText(title);
    }

    /**
     * 针对特定标题的便捷方法
     */
    public void setLastServerCellTitle() {
        mTvItemTitle.setText("前一个服务小区");
    }


    public void removeCallBacks() {
    }

    /**
     * 设置服务小区 PCI 模 3 的值，用于高亮同模的 PCI。
     */
    public void setServicePci3(int serverCellPci) {
        // Passes the value through unchanged. CellAdapter.setPci3 ignores repeated values and
        // treats -1 as no highlighting.
        if (mAdapter != null) {
            mAdapter.setPci3(serverCellPci);
        }
    }
}
