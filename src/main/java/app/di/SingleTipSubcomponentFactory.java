/*
 * Produces a SingleTipMembersInjector for each CrossAppWelcomeFragment, passing through the same
 * app component and TipModule. The fragment reaches the injector later, through inject().
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.login3.CrossAppWelcomeFragment;

public final class SingleTipSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final TipModule tipModule;

  public SingleTipSubcomponentFactory(
      AppComponent appComponent, TipModule tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast only verifies the type; any other class throws ClassCastException.
    CrossAppWelcomeFragment instance = (CrossAppWelcomeFragment) callbacks;
    return new SingleTipMembersInjector(appComponent, tipModule);
  }
}
