package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.main.MainActivity;

/**
 * The app component's factory for MainActivity: each activity gets its own MainActivityInjector,
 * which keeps the activity for its activity-scoped providers.
 */
public final class MainActivityFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public MainActivityFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException.
    MainActivity activity = (MainActivity) callbacks;
    return (AndroidInjector) new MainActivityInjector(appComponent, activity);
  }
}
