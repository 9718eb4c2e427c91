/*
 * Reports the wheel's selected index, as computed by LoopView.getSelectItem, to its loopListener.
 */
package com.brarerio.android.znet.widget.loopview;

final class LoopRunnable implements Runnable {

	final LoopView loopView;

	public LoopRunnable(LoopView loopView) {
		this.loopView = loopView;
	}

	@Override
	public void run() {
        loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
    }
}
