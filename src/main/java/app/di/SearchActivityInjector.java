/*
 * Injects PlaylistSongOptionsFragment. The constructor wraps the fragment in an InstanceFactory
 * and, together with the FragmentModule, derives a Playlist provider and a PlaylistSong provider,
 * each cached by DoubleCheck. inject sets the child fragment injector, analytics and UI scheduler.
 * It then builds a new PlaylistSongOptionsPresenter from four AppComponent providers and the two
 * cached values.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist.options.PlaylistProvider;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options.PlaylistSongOptionsPresenter;
import app.playlist.options.PlaylistSongProvider;
import zumba.com.syncplay.api.model.Playlist;
import zumba.com.syncplay.api.model.PlaylistSong;

public final class SearchActivityInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl module;

  public final Provider<PlaylistSong> playlistSongProvider;

  public final Provider<Playlist> playlistProvider;

  /**
   * Raw-typed holder for the fragment's InstanceFactory; it is cast back to InstanceFactory when
   * the two providers are built.
   */
  public final Provider contextProvider;

  public SearchActivityInjector(AppComponent appComponent,
      VideoPlayerSubcomponentImpl module, 
      PlaylistSongOptionsFragment.FragmentModule fragmentModule,
      PlaylistSongOptionsFragment fragmentProvider) {
    this.appComponent = appComponent;
    this.module = module;
    // Must be assigned before the two providers below, because both read it.
    this.contextProvider = InstanceFactory.create(fragmentProvider);
    // DoubleCheck makes the playlist be derived from the fragment once, then reused on every later
    // get.
    this.playlistProvider = DoubleCheck.provider(
        new PlaylistProvider(fragmentModule, (InstanceFactory) contextProvider)
    );
    this.playlistSongProvider = DoubleCheck.provider(
        new PlaylistSongProvider(fragmentModule, (InstanceFactory) contextProvider)
    );
  }

  @Override
  public final void inject(ComponentCallbacks input0) {
    final PlaylistSongOptionsFragment instance = (PlaylistSongOptionsFragment) input0;
    // An argument that is not a PlaylistSongOptionsFragment throws ClassCastException on the cast
    // above, before this first field is set.
    instance.childFragmentInjector = module.createInjector();

    instance.analytics = appComponent.sessionProvider.get();

    instance.uiScheduler = appComponent.uiSchedulerProvider.get();

    // The presenter is new on every inject, but the playlist and song it receives stay the same
    // cached objects. Arguments go in this order: category, repository, playlist, song, UI
    // scheduler, user session.
    instance.presenter = new PlaylistSongOptionsPresenter(
      appComponent.categoryProvider.get(), 
      appComponent.playlistRepositoryProvider.get(), 
      playlistProvider.get(), 
      playlistSongProvider.get(), 
      appComponent.uiSchedulerProvider.get(), 
      appComponent.userSessionProvider.get()
    );
  }
}
