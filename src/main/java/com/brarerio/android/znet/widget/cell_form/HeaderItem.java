/*
 * Header row for one cell-type group, holding its column titles as a CellFormBean. CellFormView
 * passes the type string as the title.
 */
package com.brarerio.android.znet.widget.cell_form;

import com.brarerio.android.znet.bean.CellFormBean;

import java.util.Objects;

class HeaderItem implements DisplayableItem {
    final String title;
    final CellFormBean headerDefinition; // 引用 CellFormBean 中的表头定义，也设为 final

    public HeaderItem(String title, CellFormBean headerDefinition) {
        this.title = title;
        this.headerDefinition = headerDefinition; // 可以是 null
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }

    /**
     * The identifier stays unique only while each title appears once per list, which setDataList
     * ensures by emitting one header per type.
     */
    @Override
    public String getIdentifier() {
        // 标题应该对每个唯一的 HeaderItem 都是唯一的
        return "HEADER_" + title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeaderItem that = (HeaderItem) o;
        // Content equality also compares the header definition, so new column titles for the same
        // type cause the row to be rebound.
        return Objects.equals(title, that.title) && Objects.equals(headerDefinition, that.headerDefinition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, headerDefinition);
    }
}
