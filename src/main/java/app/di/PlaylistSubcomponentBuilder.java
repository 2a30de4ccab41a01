package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;

/**
 * Each create() pairs the fragment with a new PlaylistNameFragment.ActionModule and a new
 * PlaylistInjectorImpl, so its playlistProvider belongs to that fragment alone.
 */
public final class PlaylistSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainActivityComponent module;

  public PlaylistSubcomponentBuilder(AppComponent appComponent, MainActivityComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    PlaylistNameFragment fragment = (PlaylistNameFragment) instance;
    return new PlaylistInjectorImpl(appComponent, module, new PlaylistNameFragment.ActionModule(), fragment);
  }
}
