/*
 * Factory that, on each create, returns a new MainSubcomponentImpl built from the stored app
 * component and main activity injector; the instance argument is ignored.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import songlist.SongsFragment;

public final class AudioSubcomponentFactory2 implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  public AudioSubcomponentFactory2(AppComponent appComponent, MainActivityInjector mainActivityInjector) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // SongsFragment.Companion is a single static object, so every subcomponent made here receives
    // the same module argument.
    return new MainSubcomponentImpl(appComponent, mainActivityInjector, SongsFragment.Companion);
  }
}
