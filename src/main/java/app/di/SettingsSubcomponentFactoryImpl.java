/*
 * Factory that, on each create, returns a new SettingsSubcomponentImpl from the stored app
 * component and MainContentSubcomponentImpl; the instance argument is ignored.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


public final class SettingsSubcomponentFactoryImpl implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainContentSubcomponentImpl mainContentSubcomponentImpl;

  public SettingsSubcomponentFactoryImpl(AppComponent appComponent,
      MainActivityInjector mainActivityInjector,
      MainContentSubcomponentImpl mainContentSubcomponentImpl) {

    this.appComponent = appComponent;
    this.mainContentSubcomponentImpl = mainContentSubcomponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // Every subcomponent made here shares the one MainContentSubcomponentImpl, so any state it
    // holds is common to all of them.
    return new SettingsSubcomponentImpl(appComponent, mainContentSubcomponentImpl);
  }
}
