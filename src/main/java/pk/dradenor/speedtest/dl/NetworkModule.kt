/*
 * Hilt module, installed in the singleton component, that supplies ConnectivityManager,
 * WifiManager and IpProvider. Each is built from the Application and created once per application
 * component.
 */
package pk.dradenor.speedtest.dl

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pk.dradenor.speedtest.util.IpProvider

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun providesConnectivityManager(context: Application): ConnectivityManager {
        // getSystemService returns a nullable value, so this cast throws if the service is
        // unavailable.
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
    }

    @Singleton
    @Provides
    fun providesIpProvider(context: Application): IpProvider {
        // Calls providesConnectivityManager directly instead of receiving it from Hilt, so the
        // lookup and its cast run again here.
        return IpProvider(context, providesConnectivityManager(context))

    }

    @Singleton
    @Provides
    fun providesWifiManager(context: Application): WifiManager {
        // Throws like the cast above if no WifiManager is returned.
        return ContextCompat.getSystemService(context, WifiManager::class.java) as WifiManager
    }
}
