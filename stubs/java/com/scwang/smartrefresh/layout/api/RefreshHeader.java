// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): a header view
// that SmartRefreshLayout shows above its content while pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);
}
