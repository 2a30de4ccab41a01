package app.di;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.module.ScreenTrackerFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity;

/**
 * The app component's factory for QuickTipsActivity: its injector sets the base activity's fields, with the
 * app-level map as the activity's fragment injector, and the preferences where the screen records that it was shown.
 */
public final class QuickTipsActivityFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public QuickTipsActivityFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException.
    QuickTipsActivity checked = (QuickTipsActivity) callbacks;
    return instance -> {
      QuickTipsActivity activity = (QuickTipsActivity) instance;
      activity.activityCallbacks = appComponent.activityCallbacks.get();
      activity.switchDevicesManager = appComponent.switchDevicesManager.get();
      activity.eventLogger = new ScreenTrackerFactory(appComponent.appModule).get();
      activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(appComponent.injectorFactories(), ImmutableMap.of());
      activity.appPreferences = appComponent.appPreferences.get();
    };
  }
}
