package app.di;

import android.content.ComponentCallbacks;

import app.home.HomeFragment;
import dagger.android.a_2;

public final class AudioInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public AudioInjectorFactory(AppComponent appComponent, 
      MainActivityInjector module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    // The cast only checks the type. The HomeFragment is not passed to the new injector.
    final HomeFragment instance = (HomeFragment) input0;
    return new ServiceMembersInjector(appComponent, module);
  }
}
