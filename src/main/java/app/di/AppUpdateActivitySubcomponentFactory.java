/*
 * Creates a new AppSubcomponentRoot over the shared app component for each AppUpdateActivity. The
 * activity itself is only type-checked and is not stored.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.update.AppUpdateActivity;

public final class AppUpdateActivitySubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public AppUpdateActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Throws ClassCastException for any other type.
    AppUpdateActivity instance = (AppUpdateActivity) callbacks;
    return new AppSubcomponentRoot(appComponent);
  }
}
