/*
 * Callbacks a host invokes to open, close or show the punch-in dialog.
 */
package com.brarerio.android.znet.map;

public interface MapFragmentInterface {

    void open();

    void close();

    /**
     * 显示打卡签到弹窗
     */
    void onShowPunchInDialog();
}
