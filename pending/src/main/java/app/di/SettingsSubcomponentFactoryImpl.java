package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

public final class SettingsSubcomponentFactoryImpl implements a_2.b_2 {
  public final AppComponent appComponent;

  public final MainContentSubcomponentImpl mainContentSubcomponentImpl;

  /**
   * Only appComponent and mainContentSubcomponentImpl are kept, and those two are what each
   * SettingsSubcomponentImpl receives.
   */
  public SettingsSubcomponentFactoryImpl(AppComponent appComponent,
      MainActivityInjector mainActivityInjector,
      MainContentSubcomponentImpl mainContentSubcomponentImpl) {

    this.appComponent = appComponent;
    this.mainContentSubcomponentImpl = mainContentSubcomponentImpl;
  }

  /**
   * The instance is ignored; each call returns a new SettingsSubcomponentImpl.
   */
  @Override
  public final a_2 a(ComponentCallbacks instance) {
    return new SettingsSubcomponentImpl(appComponent, mainContentSubcomponentImpl);
  }
}
