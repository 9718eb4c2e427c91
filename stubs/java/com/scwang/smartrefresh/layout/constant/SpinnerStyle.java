// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): how the header
// moves. Translate (the header moves along with the content) is the only style here.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
