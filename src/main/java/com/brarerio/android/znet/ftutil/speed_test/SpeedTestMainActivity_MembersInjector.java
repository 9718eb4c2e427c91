/*
 * Dagger members injector that fills two fields of SpeedTestMainActivity, a ConnectivityManager
 * and an IpProvider, from providers given at creation. injectMembers fetches one value from each
 * provider per call and assigns it through the static setters, which can also be called on their
 * own.
 */
package com.brarerio.android.znet.ftutil.speed_test;

import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import pk.dradenor.speedtest.util.IpProvider;

@QualifierMetadata
@DaggerGenerated
public final class SpeedTestMainActivity_MembersInjector implements MembersInjector<SpeedTestMainActivity> {
  /**
   * get() is called on every injection, so whether instances are shared depends on how the
   * providers are bound.
   */
  private final Provider<ConnectivityManager> cmProvider;

  private final Provider<IpProvider> ipProvider;

  public SpeedTestMainActivity_MembersInjector(Provider<ConnectivityManager> cmProvider,
      Provider<IpProvider> ipProvider) {
    this.cmProvider = cmProvider;
    this.ipProvider = ipProvider;
  }

  public static MembersInjector<SpeedTestMainActivity> create(
      Provider<ConnectivityManager> cmProvider, Provider<IpProvider> ipProvider) {
    return new SpeedTestMainActivity_MembersInjector(cmProvider, ipProvider);
  }

  @Override
  public void injectMembers(SpeedTestMainActivity instance) {
    // Fields are set in a fixed order, cm before ipProvider.
    injectCm(instance, cmProvider.get());
    injectIpProvider(instance, ipProvider.get());
  }

  @InjectedFieldSignature("com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity.cm")
  public static void injectCm(SpeedTestMainActivity instance, ConnectivityManager cm) {
    instance.cm = cm;
  }

  @InjectedFieldSignature("com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity.ipProvider")
  public static void injectIpProvider(SpeedTestMainActivity instance, IpProvider ipProvider) {
    instance.ipProvider = ipProvider;
  }
}
