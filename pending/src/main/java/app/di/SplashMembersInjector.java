package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.injection.InjectableDialogFragment;

/**
 * Members injector for an InjectableDialogFragment. It fills the child fragment injector and the
 * analytics field.
 */
public final class SplashMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public SplashMembersInjector(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    // Any input that is not an InjectableDialogFragment fails this cast with a ClassCastException.
    final InjectableDialogFragment instance = (InjectableDialogFragment) input0;
    instance.childFragmentInjector = module.injector();

    instance.analytics = appComponent.sessionProvider.get();
  }
}
