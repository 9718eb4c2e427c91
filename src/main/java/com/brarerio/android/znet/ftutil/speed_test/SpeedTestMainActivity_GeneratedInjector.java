/*
 * Entry point installed in the activity component; Hilt_SpeedTestMainActivity.inject() casts the
 * component to this interface to fill SpeedTestMainActivity's fields.
 */
package com.brarerio.android.znet.ftutil.speed_test;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpeedTestMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpeedTestMainActivity_GeneratedInjector {
  void injectSpeedTestMainActivity(SpeedTestMainActivity speedTestMainActivity);
}
