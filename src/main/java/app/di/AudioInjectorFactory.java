/*
 * Factory that casts its argument to HomeFragment and returns a new ServiceMembersInjector built
 * from the stored AppComponent and MainActivityInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.home.HomeFragment;

public final class AudioInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector module;

  public AudioInjectorFactory(AppComponent appComponent, 
      MainActivityInjector module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks input0) {
    final HomeFragment instance = (HomeFragment) input0;
    // With unchecked and rawtypes warnings suppressed, the raw AndroidInjector cast lets the
    // result be returned as AndroidInjector<ComponentCallbacks>.
    return (AndroidInjector) new ServiceMembersInjector(appComponent, module);
  }
}
