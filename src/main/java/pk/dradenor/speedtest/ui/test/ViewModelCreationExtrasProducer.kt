/*
 * Supplies CreationExtras for ViewModel creation, preferring a producer given by the caller.
 */
package pk.dradenor.speedtest.ui.test

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Function literal wrapper for ViewModel CreationExtras
class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity)
    : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
