/*
 * Briefly wakes the screen when the device is not interactive: a dim wake lock with
 * ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, then is released at once, before its
 * 500 ms timeout.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.os.PowerManager;

import com.brarerio.android.znet.MyApplication;

public class WakeLockUtil {

	public static void acquireWakeLock() {

		Context context = MyApplication.getContext();
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		if (!powerManager.isInteractive()) {
			PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
					PowerManager.SCREEN_DIM_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP, WakeLockUtil.class.getSimpleName());

			if (wakeLock != null) {
				wakeLock.acquire(500);
				wakeLock.release();
			}
		}
	}

}
