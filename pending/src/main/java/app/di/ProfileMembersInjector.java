package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.injection.InjectableFragment;

/**
 * Members injector for an InjectableFragment. It fills the child fragment injector and the
 * analytics field.
 */
public final class ProfileMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public ProfileMembersInjector(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    // Any input that is not an InjectableFragment fails this cast with a ClassCastException.
    final InjectableFragment instance = (InjectableFragment) input0;
    instance.childFragmentInjector = module.injector();

    instance.analytics = appComponent.sessionProvider.get();
  }
}
