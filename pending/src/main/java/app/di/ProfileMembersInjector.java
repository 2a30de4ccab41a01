/*
 * Injects an InjectableFragment. Method b casts its argument, takes childFragmentInjector from the
 * LoginComponent's injector and takes analytics from the AppComponent's sessionProvider.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.InjectableFragment;
import dagger.android.a_2;

public final class ProfileMembersInjector implements a_2 {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public ProfileMembersInjector(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // An argument that is not an InjectableFragment throws ClassCastException here, before any
    // field is set.
    final InjectableFragment instance = (InjectableFragment) input0;
    instance.childFragmentInjector = module.injector();

    instance.analytics = appComponent.sessionProvider.get();
  }
}
