/*
 * Builds a PlaybackSubcomponentImpl for each EditPlaylistFragment, from the app component, the
 * held MainActivityComponent, a fresh EmptyHolder and the fragment itself.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.cache.callbacks.EditPlaylistFragment;

public final class QuickTipSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityComponent quickTipModule;

  public QuickTipSubcomponentFactory(
      AppComponent appComponent, MainActivityComponent quickTipModule) {
    this.appComponent = appComponent;
    this.quickTipModule = quickTipModule;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Only EditPlaylistFragment is accepted; other types throw ClassCastException.
    EditPlaylistFragment instance = (EditPlaylistFragment) callbacks;
    // Each call creates its own EmptyHolder, so no holder is shared between subcomponents.
    EditPlaylistFragment.EmptyHolder holder = new EditPlaylistFragment.EmptyHolder();
    return new PlaybackSubcomponentImpl(
        appComponent, quickTipModule, holder, instance);
  }
}
