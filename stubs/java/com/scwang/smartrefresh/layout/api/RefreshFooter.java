// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): a footer view
// that SmartRefreshLayout shows below its content while pulled up or loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);
}
