// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served here): gets the float's
// inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
