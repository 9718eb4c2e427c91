/*
 * Callback with no arguments that signals a click.
 */
package com.brarerio.android.znet.matisse.listener;

public interface OnFragmentInteractionListener {
    void onClick();
}
