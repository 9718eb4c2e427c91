/*
 * Callback contract receiving a page, a list position and a unique id.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

public interface moreInterface {

    void moreDialog(int page, int position, String uniqueId);
}
