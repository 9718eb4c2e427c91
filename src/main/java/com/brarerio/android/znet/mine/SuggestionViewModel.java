/*
 * Adds nothing to BaseViewModel; the feedback screen uses it for loading state.
 */
package com.brarerio.android.znet.mine;

import com.common.android.applib.base.BaseViewModel;

/**
 * @Package: com.brarerio.android.znet.mine
 * @ClassName: SuggestionViewModel
 */
public class SuggestionViewModel extends BaseViewModel {

    private final String TAG = SuggestionViewModel.class.getSimpleName();

}
