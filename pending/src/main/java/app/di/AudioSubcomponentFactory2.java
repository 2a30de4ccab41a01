package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

import songlist.SongsFragment;

public final class AudioSubcomponentFactory2 implements a_2.b_2 {
  public final AppComponent appComponent;

  public final MainActivityInjector mainActivityInjector;

  public AudioSubcomponentFactory2(AppComponent appComponent, MainActivityInjector mainActivityInjector) {

    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
  }

  /**
   * The instance is ignored. Each call makes a new MainSubcomponentImpl, so its filters presenter
   * provider is not shared with earlier calls.
   */
  @Override
  public final a_2 a(ComponentCallbacks instance) {
    return new MainSubcomponentImpl(appComponent, mainActivityInjector, new SongsFragment.Companion());
  }
}
