package app.di;

import android.content.ComponentCallbacks;

import app.di.providers.InstanceHolder;
import app.di.providers.Provider;
import app.di.providers.SingletonProvider;
import app.playlist.options.PlaylistProvider;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options.PlaylistSongOptionsPresenter;
import app.playlist.options.PlaylistSongProvider;
import dagger.android.a_2;
import zumba.com.syncplay.api.model.Playlist;
import zumba.com.syncplay.api.model.PlaylistSong;

public final class SearchActivityInjector implements a_2 {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl module;

  public final Provider<PlaylistSong> playlistSongProvider;

  public final Provider<Playlist> playlistProvider;

  public final InstanceHolder contextProvider;

  public SearchActivityInjector(AppComponent appComponent,
      VideoPlayerSubcomponentImpl module, 
      PlaylistSongOptionsFragment.FragmentModule fragmentModule,
      PlaylistSongOptionsFragment fragmentProvider) {
    this.appComponent = appComponent;
    this.module = module;
    // contextProvider must be assigned first, because both playlist providers below are built from
    // it.
    this.contextProvider = InstanceHolder.of(fragmentProvider);
    this.playlistProvider = SingletonProvider.of(
        new PlaylistProvider(fragmentModule, contextProvider)
    );
    this.playlistSongProvider = SingletonProvider.of(
        new PlaylistSongProvider(fragmentModule, contextProvider)
    );
  }

  @Override
  public final void b(ComponentCallbacks input0) {
    // Anything but a PlaylistSongOptionsFragment fails this cast with a ClassCastException.
    final PlaylistSongOptionsFragment instance = (PlaylistSongOptionsFragment) input0;
    instance.childFragmentInjector = module.createInjector();

    instance.analytics = appComponent.sessionProvider.get();

    instance.uiScheduler = appComponent.ioSchedulerProvider.get();

    // A new presenter is built on every b call. The playlist and song still come from the provider
    // objects this injector keeps.
    instance.presenter = new PlaylistSongOptionsPresenter(
      appComponent.categoryProvider.get(), 
      appComponent.playlistRepositoryProvider.get(), 
      playlistProvider.get(), 
      playlistSongProvider.get(), 
      appComponent.ioSchedulerProvider.get(), 
      appComponent.userSessionProvider.get()
    );
  }
}
