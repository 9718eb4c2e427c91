/*
 * Supplies the activity's ViewModelStore as a no-argument function.
 */
package pk.dradenor.speedtest.ui.test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Function literal wrapper for ViewModelStore
class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read on each call, not captured when the wrapper is built.
        return activity.viewModelStore
    }
}
