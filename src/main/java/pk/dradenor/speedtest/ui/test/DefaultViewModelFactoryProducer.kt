/*
 * Supplies the activity's default ViewModel factory as a no-argument function.
 */
package pk.dradenor.speedtest.ui.test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Function literal wrapper for defaultViewModelProviderFactory
class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, not captured when the wrapper is built.
        return activity.defaultViewModelProviderFactory
    }
}
