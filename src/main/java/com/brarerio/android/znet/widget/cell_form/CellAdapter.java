/*
 * Feeds a RecyclerView with a flat list of header and data rows for cells of several radio types,
 * and diffs each submitted list against the previous one through DIFF_CALLBACK. The item's type
 * decides which holder onCreateViewHolder inflates, and onBindViewHolder hands the item to that
 * holder's bind. Data rows of LTE or NR type format their PCI column against the adapter-wide
 * currentPci3. setPci3 changes that value and forces a full rebind, because the value is not part
 * of any item.
 */
package com.brarerio.android.znet.widget.cell_form;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CellFormBean;
import com.brarerio.android.znet.widget.TopSpan;

class CellAdapter extends ListAdapter<DisplayableItem, RecyclerView.ViewHolder> {

    private static final String TAG = "CellAdapter";
    // 定义信收类型常量 (最好与 CellFormView 或 Bean 保持一致)
    private static final String TYPE_WCDMA = "WCDMA";
    /**
     * These are compared with CellFormBean.cellType by equals, so the strings must match the types
     * CellFormView groups by exactly. Only LTE and NR rows get the PCI modulo-3 treatment, and
     * only WCDMA hides the sixth column.
     */
    private static final String TYPE_LTE = "LTE";
    private static final String TYPE_NR = "NR";
    // --- PCI 特殊显示样式常量 ---
    private static final int PCI_HIGHLIGHT_COLOR = Color.parseColor("#00C7FF"); // 高亮颜色
    /**
     * Both sizes go to AbsoluteSizeSpan with dip set to true, so they are density-independent
     * pixels. The suffix at 7 renders at half the size of the main digits at 14.
     */
    private static final int PCI_MAIN_TEXT_SIZE_DP = 14; // 主要部分大小 (例如 "21")
    private static final int PCI_SUFFIX_TEXT_SIZE_DP = 7; // 后缀部分大小 (例如 "3") - 比主要大小小

    /**
     * Used to inflate rows and passed to every DataViewHolder for the size conversion in
     * getPciSpannableString.
     */
    private final Context context;

    // --- DiffUtil.ItemCallback ---
    private static final DiffUtil.ItemCallback<DisplayableItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DisplayableItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull DisplayableItem oldItem, @NonNull DisplayableItem newItem) {
            // A header is keyed by its cell type, and a data row by its type plus its first three
            // values. Rows that share all four are matched as the same item.
            return oldItem.getIdentifier().equals(newItem.getIdentifier());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DisplayableItem oldItem, @NonNull DisplayableItem newItem) {
            // Differing view types mean a header and a data row swapped places, so the row must be
            // rebound.
            if (oldItem.getItemType() != newItem.getItemType()) {
                return false;
            }
            // Content comparison relies on each item class's equals, which includes the wrapped
            // CellFormBean. Any other pairing of implementations falls through to false.
            if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
                return oldItem.equals(newItem);
            } else if (oldItem instanceof DataItem && newItem instanceof DataItem) {
                return oldItem.equals(newItem);
            }
            return false;
        }
    };

    /**
     * -1 turns highlighting off. DataViewHolder.bind compares this value with pciNum % 3, so the
     * values that can match are 0, 1 or 2.
     */
    private int currentPci3 = -1; // 初始为无效值

    /**
     * 构造函数。
     *
     * @param context 上下文
     */
    public CellAdapter(@NonNull Context context) {
        super(DIFF_CALLBACK);
        this.context = context; // 存储上下文，用于加载布局和换算尺寸
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_HEADER or TYPE_DATA, which is the viewType that onCreateViewHolder then
        // receives.
        return getItem(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DisplayableItem item = getItem(position);

        // The view type links holder and item, so a HeaderViewHolder gets HeaderItems and a
        // DataViewHolder gets DataItems. Any unmatched pair is left unbound.
        if (holder instanceof HeaderViewHolder && item instanceof HeaderItem) {
            ((HeaderViewHolder) holder).bind((HeaderItem) item);
        } else if (holder instanceof DataViewHolder && item instanceof DataItem) {
            // 将状态作为参数传递给 bind 方法
            ((DataViewHolder) holder).bind((DataItem) item, currentPci3);
        }
    }


    /**
     * 根据 PCI 值生成格式化的 SpannableString。
     * 目标格式: "21"（高亮） + "3"（高亮，缩小）
     * 其中 "21" 是主要部分，"3" 是后缀部分。
     *
     * @param pciValue 要格式化的 PCI 值。可能为 null 或空字符串。
     * @return 应用了格式化的 SpannableString，用于 PCI，或默认的 "-"。
     */
    private static SpannableString getPciSpannableString(Context context, String pciValue) {
        // 1. 处理 null 或空输入
        if (pciValue == null || pciValue.isEmpty()) {
            return new SpannableString("-"); // 返回默认字符串
        }
        // 2. 如果 Context 为空，log 错误
        if (context == null) {
            // Without a context the size conversion below cannot run, so the plain value is
            // returned without the suffix or any styling.
            Log.e(TAG, "getPciSpannableString 中的 Context 为 null");
            return new SpannableString(pciValue); // 回退到原始值
        }
        // The literal "3" is appended after the value and styled as the suffix. All span ends are
        // exclusive, so the main digits cover [0, mainLength) and the suffix covers [mainLength,
        // totalLength).
        String text = pciValue + "3";
        // 3. 创建 SpannableString
        SpannableString spannableString = new SpannableString(text);

        int mainLength = pciValue.length(); // "21" 的长度 = 2
        int totalLength = spannableString.length(); // 总长度 (例如, "213" 为 3)

        // 4a. 应用主要部分的前景色
        spannableString.setSpan(new ForegroundColorSpan(PCI_HIGHLIGHT_COLOR), 0, mainLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 4b. 应用主要部分的绝对大小
        spannableString.setSpan(new AbsoluteSizeSpan(PCI_MAIN_TEXT_SIZE_DP, true), 0, mainLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // --- 对后缀部分应用样式 ---
        spannableString.setSpan(new ForegroundColorSpan(PCI_HIGHLIGHT_COLOR), mainLength, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 4e. 应用后缀绝对大小
        spannableString.setSpan(new AbsoluteSizeSpan(PCI_SUFFIX_TEXT_SIZE_DP, true), mainLength, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // --- 在 Span 中使用 Sp 到 Px 的转换 ---
        int textSize = SizeUtil.sp2px(context, 7);
            // The suffix also gets a TopSpan built from SizeUtil.sp2px for 7 and the highlight
            // colour. Unlike the other spans, this one is marked SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new TopSpan(textSize, PCI_HIGHLIGHT_COLOR), mainLength, totalLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据 viewType 创建并返回 HeaderViewHolder 或 DataViewHolder
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any viewType other than TYPE_HEADER is inflated as a data row.
        if (viewType == DisplayableItem.TYPE_HEADER) {
            // -- 创建表头视图 --
            View headerView = inflater.inflate(R.layout.item_form_head, parent, false);
            return new HeaderViewHolder(headerView);
        } else { // viewType == DisplayableItem.TYPE_DATA
            // -- 创建数据行视图 --
            View dataView = inflater.inflate(R.layout.item_form, parent, false);
            // 传递 context 给 DataViewHolder，用于换算尺寸
            return new DataViewHolder(dataView, context);
        }
    }

    /**
     * ViewHolder 用于显示表头行。
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        // 找到并存储表头 TextView
        final TextView mTvTitle0, mTvTitle1, mTvTitle2, mTvTitle3, mTvTitle4, mTvTitle5;

        /**
         * The six title cells are looked up once so that bind only sets text. If an id is absent
         * from item_form_head, the field is null and bind throws.
         */
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle0 = itemView.findViewById(R.id.tv_title0);
            mTvTitle1 = itemView.findViewById(R.id.tv_title1);
            mTvTitle2 = itemView.findViewById(R.id.tv_title2);
            mTvTitle3 = itemView.findViewById(R.id.tv_title3);
            mTvTitle4 = itemView.findViewById(R.id.tv_title4);
            mTvTitle5 = itemView.findViewById(R.id.tv_title5);
        }

        /**
         * 将水平表头数据绑定到视图。
         *
         * @param item 保存表头数据的 HeaderItem 对象。
         */
        public void bind(HeaderItem item) {
            CellFormBean headerDef = item.headerDefinition;
            if (headerDef == null) return; // 如果没有数据则不绑定

            mTvTitle0.setText(headerDef.value0);
            mTvTitle1.setText(headerDef.value1);
            mTvTitle2.setText(headerDef.value2);
            mTvTitle3.setText(headerDef.value3);
            mTvTitle4.setText(headerDef.value4);
            // 特殊情况：如果类型是 WCDMA，则隐藏 mTvTitle5
            if (TYPE_WCDMA.equals(headerDef.cellType)) {
                mTvTitle5.setVisibility(View.GONE);
            } else {
                // A recycled holder may have been hidden by an earlier WCDMA header, so visibility
                // is restored explicitly before the text is set.
                mTvTitle5.setVisibility(View.VISIBLE);
                mTvTitle5.setText(headerDef.value5);
            }
        }
    }

    /**
     * ViewHolder 用于显示数据行。
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        // 找到并存储数据 TextView
        final TextView mTvValue0, mTvValue1, mTvValue2, mTvValue3, mTvValue4, mTvValue5;
        // 用于存储 Context，用于换算尺寸
        final Context context;

        /**
         * Keeps the adapter's context for getPciSpannableString. The six value ids come from
         * item_form.
         */
        public DataViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context; // 存储 context
            mTvValue0 = itemView.findViewById(R.id.tv_value0);
            mTvValue1 = itemView.findViewById(R.id.tv_value1);
            mTvValue2 = itemView.findViewById(R.id.tv_value2);
            mTvValue3 = itemView.findViewById(R.id.tv_value3);
            mTvValue4 = itemView.findViewById(R.id.tv_value4);
            mTvValue5 = itemView.findViewById(R.id.tv_value5);
        }

        /**
         * 将水平数据绑定到视图。
         *
         * @param item 保存小区数据的 DataItem 对象。
         */
        public void bind(DataItem item, int pci3) {
            CellFormBean cellInfo = item.cellData;
            if (cellInfo == null) return; // 如果没有数据则不绑定

            final String cellType = cellInfo.cellType; // 获取信收类型

            // Columns 0 and 1 are shown as given for every type. Together with value2 they also
            // make up the DataItem identifier.
            mTvValue0.setText(cellInfo.value0);
            mTvValue1.setText(cellInfo.value1);

            // --- 4. 检查并格式化 PCI 值 ---
            // 检查信收类型是否在需要特殊 PCI 格式化的列表中

            if (TYPE_LTE.equals(cellType) || TYPE_NR.equals(cellType)) {
                // 解析 PCI，若 PCI 模 3 与 pci3 相同则高亮显示
                try {
                    // Integer.parseInt throws NumberFormatException for null, empty or non-numeric
                    // text, and the first catch below handles all of these.
                    int pciNum = Integer.parseInt(cellInfo.value2);

                    // A PCI of 0 is shown as "-". Otherwise, with pci3 = 1, the value "22" gives
                    // 22 % 3 = 1 and is rendered highlighted as "223", while "23" (remainder 2) is
                    // shown unchanged. A negative value yields a remainder of zero or below in
                    // Java, for example -4 % 3 = -1.
                    if (pciNum == 0) {
                        mTvValue2.setText("-");
                    } else if (pci3 != -1 && (pciNum % 3) == pci3) {
                        mTvValue2.setText(getPciSpannableString(this.context, cellInfo.value2));
                    } else {
                        mTvValue2.setText(cellInfo.value2);
                    }
                } catch (NumberFormatException e) {
                    // 解析失败，将原始值设置为 PCI 文本，并记录警告
                    Log.w(TAG, "无效的 PCI 值: " + cellInfo.value2 + " 类型: " + cellType);
                    mTvValue2.setText(cellInfo.value2);
                } catch (Exception e) {
                    // 捕获解析过程中可能发生的其他异常
                    Log.e(TAG, "处理 PCI 值时出错: " + cellInfo.value2, e);
                    // 在出错的情况下回退到原始 PCI 值文本
                    mTvValue2.setText(cellInfo.value2);
                }

            } else {
                // 对于其他类型的信收（GSM, CDMA, WCDMA, TDSCDMA），直接显示 value2，无需额外处理
                mTvValue2.setText(cellInfo.value2);
            }

            mTvValue3.setText(cellInfo.value3);
            mTvValue4.setText(cellInfo.value4);

            // 处理 value5 的可见性
            if (TYPE_WCDMA.equals(cellType)) {
                // This mirrors HeaderViewHolder: the sixth column is hidden for WCDMA and made
                // visible again for other types, because holders are reused across rows of
                // different types.
                mTvValue5.setVisibility(View.GONE);
            } else {
                mTvValue5.setVisibility(View.VISIBLE);
                mTvValue5.setText(cellInfo.value5);
            }

        }
    }


    /**
     * Rebinds only when the value really changes. notifyDataSetChanged is needed because the value
     * lives in the adapter rather than in the items, so a submitList diff would see no difference.
     */
    public void setPci3(int pci3) {
        if (currentPci3 != pci3) {
            currentPci3 = pci3;
            // 通知适配器状态已更改，以便 RecyclerView 重绘项目。
            notifyDataSetChanged();
        }
    }
}
