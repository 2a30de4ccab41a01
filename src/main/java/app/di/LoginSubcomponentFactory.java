/*
 * Factory that casts the given instance to SearchFragment and returns a new MainSubcomponent for
 * it, built with a fresh SearchModule and the stored app component and main activity injector.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.search.SearchFragment;

public final class LoginSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  public LoginSubcomponentFactory(AppComponent appComponent,
      MainActivityInjector mainActivityInjector) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // Throws ClassCastException for anything other than a SearchFragment.
    SearchFragment fragment = (SearchFragment) instance;
    return new MainSubcomponent(appComponent, mainActivityInjector, new SearchFragment.SearchModule(), fragment);
  }
}
