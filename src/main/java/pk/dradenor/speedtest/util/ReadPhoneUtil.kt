package pk.dradenor.speedtest.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat

object ReadPhoneUtil {

    /**
     * The SIM slot (0 for SIM1, 1 for SIM2) of the default data subscription, -1 when it is not
     * known. Before Android 10 the slot is read from the subscription, which needs READ_PHONE_STATE.
     */
    @JvmStatic
    fun getSlotId(context: Context): Int {
        val subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SubscriptionManager.getSlotIndex(subscriptionId)
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return -1
        return SubscriptionManager.from(context).getActiveSubscriptionInfo(subscriptionId)?.simSlotIndex ?: -1
    }
}
