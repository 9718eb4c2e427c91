/*
 * Callback that receives the selection as a Uri list and a path list.
 */
package com.brarerio.android.znet.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {

    void onSelected(List<Uri> uriList, List<String> pathList);
}
