/*
 * Injects an InjectableDialogFragment. Method b takes childFragmentInjector from the
 * LoginComponent's injector and takes analytics from the AppComponent's sessionProvider.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.InjectableDialogFragment;
import dagger.android.a_2;

public final class SplashMembersInjector implements a_2 {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public SplashMembersInjector(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // An argument of any other type throws ClassCastException here, before either field is
    // assigned.
    final InjectableDialogFragment instance = (InjectableDialogFragment) input0;
    instance.childFragmentInjector = module.injector();

    instance.analytics = appComponent.sessionProvider.get();
  }
}
