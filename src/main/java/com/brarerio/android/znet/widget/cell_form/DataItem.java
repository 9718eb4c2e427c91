/*
 * Wraps one CellFormBean as a data row for CellAdapter. Its diff identifier is built once, in the
 * constructor, from the cell type and the first three values.
 */
package com.brarerio.android.znet.widget.cell_form;

import com.brarerio.android.znet.bean.CellFormBean;

import java.util.Objects;

class DataItem implements DisplayableItem {
    final CellFormBean cellData; // 数据声明为 final
    private final String identifier; // 标识符声明为 final

    public DataItem(CellFormBean cellData) {
        // The constructor dereferences cellData, so a null bean throws NullPointerException.
        // setDataList filters out nulls before it creates rows.
        this.cellData = cellData;
        // 结合关键字段生成标识符
        this.identifier = "DATA_" + cellData.cellType + "_" + cellData.value0 + "_" + cellData.value1 + "_" + cellData.value2;
    }

    @Override
    public int getItemType() {
        return TYPE_DATA;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public boolean contentEquals(DataItem other) {
        if (other == null) return false;
        return Objects.equals(cellData, other.cellData); // 基本检查
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataItem dataItem = (DataItem) o;
        // Equality needs both the identifier and the bean to match, and the adapter's
        // areContentsTheSame relies on this.
        return Objects.equals(identifier, dataItem.identifier) && Objects.equals(cellData, dataItem.cellData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, cellData);
    }
}
