/*
 * Factory that, on each create, returns a new FiltersSubcomponentImpl built from the app component
 * and the stored MainActivityInjector2's injector creator and presenter provider; the instance
 * argument is ignored.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


public final class SettingsSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector2 mainActivityInjector;

  public SettingsSubcomponentFactory(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainActivityInjector2 mainActivityInjector2) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector2;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // The method reference captures the stored injector now and runs createInjector only when the
    // reference is invoked, while presenterProvider is read at this call.
    return new FiltersSubcomponentImpl(appComponent, mainActivityInjector::createInjector, mainActivityInjector.presenterProvider);
  }
}
