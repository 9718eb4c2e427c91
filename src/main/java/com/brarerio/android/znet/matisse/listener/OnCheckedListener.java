/*
 * Callback that receives a new checked state as a boolean.
 */
package com.brarerio.android.znet.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
