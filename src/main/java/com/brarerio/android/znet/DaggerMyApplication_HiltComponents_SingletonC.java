/*
 * Builds the object graph that fills SpeedTestMainActivity's injected fields. The Builder takes
 * the ApplicationContextModule. SingletonCImpl turns it into the Application and wraps
 * NetworkModule's two factory calls in lazy, cached providers. Components form a chain: singleton,
 * then activity-retained, then activity, and each lower component keeps a reference to the one
 * SingletonCImpl. Because of that, a single ConnectivityManager and a single IpProvider serve
 * every activity. The view model side builds components that bind nothing.
 */
package com.brarerio.android.znet;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity;
import com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity_GeneratedInjector;
import com.brarerio.android.znet.ftutil.speed_test.SpeedTestMainActivity_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import pk.dradenor.speedtest.dl.NetworkModule;
import pk.dradenor.speedtest.util.IpProvider;

/**
 * The application's Hilt components in the shape hilt-android-compiler 2.44 gives them, written by
 * hand: the Kotlin sources are compiled without kapt, so no processor sees SpeedTestMainActivity
 * or NetworkModule. Singleton, activity-retained, activity and view model components; bindings:
 * NetworkModule's ConnectivityManager and IpProvider (singletons), which
 * SpeedTestMainActivity_MembersInjector sets. No @HiltViewModel exists, so the view model factory
 * has no keys and hands every view model to the activity's default factory.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private because the class is only a namespace; builder() is the entry
   * point.
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call; Hilt_MyApplication's component supplier uses it to build
   * the singleton component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module here, at the setter, rather than later at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonComponent build() {
      // build() throws if applicationContextModule was never set, so a SingletonCImpl always has
      // an Application to give its providers.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class SingletonCImpl implements SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * The value is cached: the DoubleCheck wrapper calls NetworkModule only on the first get(),
     * then returns that same instance for the component's lifetime.
     */
    private final Provider<ConnectivityManager> providesConnectivityManagerProvider;

    private final Provider<IpProvider> providesIpProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      // The Application is resolved once, here. It is final so both anonymous providers below can
      // capture it.
      final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
      // DoubleCheck.provider makes this binding a singleton: a get() from a second activity
      // receives the ConnectivityManager made for the first, not a new one.
      this.providesConnectivityManagerProvider = DoubleCheck.provider(new Provider<ConnectivityManager>() {
        @Override
        public ConnectivityManager get() {
          return NetworkModule.INSTANCE.providesConnectivityManager(application);
        }
      });
      // The same caching applies: one IpProvider per SingletonCImpl, created on first use.
      this.providesIpProvider = DoubleCheck.provider(new Provider<IpProvider>() {
        @Override
        public IpProvider get() {
          return NetworkModule.INSTANCE.providesIpProvider(application);
        }
      });
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a builder that makes a new ActivityRetainedCImpl. All of them point to
      // this same singleton, which is how the two cached values are shared.
      return new ActivityRetainedComponentBuilder() {
        @Override
        public ActivityRetainedComponent build() {
          return new ActivityRetainedCImpl(SingletonCImpl.this);
        }
      };
    }
  }

  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /**
     * Created once per retained component, at construction; getActivityRetainedLifecycle returns
     * this same object every time.
     */
    private final ActivityRetainedLifecycle activityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityComponent build() {
          // The activity must be set, or build() throws. ActivityCImpl is then created from the
          // singleton alone, so the stored activity is used only for this check.
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          return new ActivityCImpl(singletonCImpl);
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle;
    }
  }

  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      SpeedTestMainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectSpeedTestMainActivity(SpeedTestMainActivity speedTestMainActivity) {
      // Injection sets the ConnectivityManager, then the IpProvider. Each get() creates its value
      // on the first injection in any activity and reuses it afterwards.
      SpeedTestMainActivity_MembersInjector.injectCm(speedTestMainActivity, singletonCImpl.providesConnectivityManagerProvider.get());
      SpeedTestMainActivity_MembersInjector.injectIpProvider(speedTestMainActivity, singletonCImpl.providesIpProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is passed on each call. It is paired with an empty key set, so no
      // view model name is registered against it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.<String>emptySet(), new ViewModelCBuilder());
    }
  }

  /**
   * Collects the saved-state handle and the lifecycle. Both are checked, but ViewModelCImpl keeps
   * neither, because it binds nothing.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // build() throws if either setter was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl();
    }
  }

  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is empty, so no view model provider can be found in this component.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }
}
