/*
 * Adds Hilt injection to the speed-test activity on top of BaseMapActivity. The constructor
 * registers a listener so inject() runs once the activity's context is available. inject() gets
 * the activity component through componentManager(), which builds it lazily, and hands this
 * activity to the generated injector. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.brarerio.android.znet.ftutil.speed_test;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brarerio.android.znet.widget.map.BaseMapActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpeedTestMainActivity extends BaseMapActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation in componentManager() makes the fully built manager
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SpeedTestMainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((SpeedTestMainActivity_GeneratedInjector) generatedComponent()).injectSpeedTestMainActivity(UnsafeCasts.<SpeedTestMainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock keeps two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
