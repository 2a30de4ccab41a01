package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

import app.search.SearchFragment;

public final class LoginSubcomponentFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  public LoginSubcomponentFactory(AppComponent appComponent,
      MainActivityInjector mainActivityInjector) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
  }

  /**
   * This is the only factory here that uses its instance. The instance must be a SearchFragment,
   * and each call gets a new SearchModule.
   */
  @Override
  public final a_2 a(ComponentCallbacks instance) {
    SearchFragment fragment = (SearchFragment) instance;
    return new MainSubcomponent(appComponent, mainActivityInjector, new SearchFragment.SearchModule(), fragment);
  }
}
