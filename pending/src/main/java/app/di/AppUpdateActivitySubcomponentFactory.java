package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.update.AppUpdateActivity;

public final class AppUpdateActivitySubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public AppUpdateActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    // This cast is the only type check. A wrong type throws ClassCastException before any
    // component is created.
    AppUpdateActivity instance = (AppUpdateActivity) callbacks;
    return new AppSubcomponentRoot(appComponent);
  }
}
