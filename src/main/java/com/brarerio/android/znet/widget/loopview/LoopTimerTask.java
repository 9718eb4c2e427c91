/*
 * Timer tick for a wheel fling: each run moves the wheel by a slice of the current velocity,
 * decays that velocity, and asks the wheel's handler to redraw, or to settle once the velocity is
 * small.
 */
package com.brarerio.android.znet.widget.loopview;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {

	final LoopView loopView;
	float currentVelocity;
	final float startVelocity;
	final Timer timer;

	public LoopTimerTask(LoopView loopView, float startVelocity, Timer timer) {
		this.loopView = loopView;
		this.startVelocity = startVelocity;
		this.timer = timer;
		// sentinel meaning the velocity has not been initialised yet
		this.currentVelocity = 2.147484E9F;
	}

	@Override
	public void run() {
		if (currentVelocity == 2.147484E9F) {
			// The first run caps the start velocity at ±2000.
			if (Math.abs(startVelocity) > 2000F) {
				if (startVelocity > 0.0F) {
					currentVelocity = 2000F;
				} else {
					currentVelocity = -2000F;
				}
			} else {
				currentVelocity = startVelocity;
			}
		}
		// At a speed of 20 or less the timer stops and the wheel settles.
		if (Math.abs(currentVelocity) >= 0.0F
				&& Math.abs(currentVelocity) <= 20F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(LoopView.MSG_SETTLE);
			return;
		}
		// Moves by a hundredth of the velocity; e.g. 2000 gives 20 px, and at 20 less per tick it
		// slows to a stop.
		int totalScrollY = (int) ((currentVelocity * 10F) / 1000F);
		loopView.totalScrollY -= totalScrollY;
		// When looping is off, the scroll is clamped to the first and last items, and the velocity
		// is set to ±40 so that the next tick settles.
		if (!loopView.isLoop) {
			float itemHeight = loopView.lineSpacingMultiplier * loopView.textHeight;
			if (loopView.totalScrollY <= (int) ((-loopView.positon) * itemHeight)) {
				currentVelocity = 40F;
				loopView.totalScrollY = (int) ((-loopView.positon) * itemHeight);
			} else if (loopView.totalScrollY >= (int) ((loopView.arrayList
					.size() - 1 - loopView.positon) * itemHeight)) {
				loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * itemHeight);
				currentVelocity = -40F;
			}
		}
		if (currentVelocity < 0.0F) {
			currentVelocity += 20F;
		} else {
			currentVelocity -= 20F;
		}
		loopView.handler.sendEmptyMessage(LoopView.MSG_INVALIDATE);
	}
}
