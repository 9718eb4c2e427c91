/*
 * Contract for table rows: a view type constant and a diff identifier.
 */
package com.brarerio.android.znet.widget.cell_form;

interface DisplayableItem {
    int TYPE_HEADER = 0;
    int TYPE_DATA = 1;

    int getItemType();
    // 为差异比较添加稳定的标识符
    String getIdentifier();
}
