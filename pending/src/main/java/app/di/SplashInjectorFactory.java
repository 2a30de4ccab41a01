package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.injection.InjectableDialogFragment;

public final class SplashInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public SplashInjectorFactory(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks input0) {
    // The cast only checks the type. The dialog fragment is not passed to the injector.
    final InjectableDialogFragment instance = (InjectableDialogFragment) input0;
    return new SplashMembersInjector(appComponent, module);
  }
}
