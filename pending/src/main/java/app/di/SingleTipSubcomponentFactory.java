package app.di;

import android.content.ComponentCallbacks;

import app.login3.CrossAppWelcomeFragment;

/**
 * Builds a SingleTipMembersInjector for CrossAppWelcomeFragment. The fragment is only
 * type-checked, not passed on.
 */
public final class SingleTipSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final TipModule tipModule;

  public SingleTipSubcomponentFactory(
      AppComponent appComponent, TipModule tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    CrossAppWelcomeFragment instance = (CrossAppWelcomeFragment) callbacks;
    return new SingleTipMembersInjector(appComponent, tipModule);
  }
}
