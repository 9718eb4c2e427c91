package com.common.android.applib.base;

/**
 * MVP 的 View，创建 presenter 时由 presenter 把自己交给 view。
 */
public interface BaseView {

    void setPresenter(BaseMvpPresenter presenter);
}
