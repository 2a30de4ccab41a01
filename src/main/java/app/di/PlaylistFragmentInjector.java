/*
 * Injects one PlaylistSongOptionsFragment. The constructor wraps that fragment in an
 * InstanceFactory and, through the fragment's module, derives a Playlist and a PlaylistSong
 * provider from it, each memoized by DoubleCheck. inject then sets the fragment's child injector,
 * analytics and UI scheduler, and builds a new presenter over those two values and AppComponent
 * dependencies.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;


import app.playlist.options.PlaylistProvider;
import app.playlist.options.PlaylistSongOptionsFragment;
import app.playlist.options.PlaylistSongOptionsPresenter;
import app.playlist.options.PlaylistSongProvider;

import zumba.com.syncplay.api.model.Playlist;
import zumba.com.syncplay.api.model.PlaylistSong;

public final class PlaylistFragmentInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;
   public final InstanceFactory instanceHolder;
   public final Provider<Playlist> playlistProvider;
   public final Provider<PlaylistSong> playlistSongProvider;

   public PlaylistFragmentInjector(
      AppComponent component,
      ActivityComponent activityComponent,
      PlaylistSongOptionsFragment.FragmentModule module,
      PlaylistSongOptionsFragment fragment
   ) {
      this.appComponent = component;
      this.parentComponent = activityComponent;
      // The providers read the fragment given here, not whichever instance is later passed to
      // inject.
      this.instanceHolder = (InstanceFactory) InstanceFactory.create(fragment);
      // DoubleCheck runs PlaylistProvider at most once per injector, even across threads, and
      // returns that Playlist on every later get().
      this.playlistProvider = DoubleCheck.provider(new PlaylistProvider(module, this.instanceHolder));
      this.playlistSongProvider = DoubleCheck.provider(new PlaylistSongProvider(module, this.instanceHolder));
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Other types throw ClassCastException before any field is set.
      PlaylistSongOptionsFragment fragment = (PlaylistSongOptionsFragment) callbacks;
      fragment.childFragmentInjector = this.parentComponent.androidInjector();
      fragment.analytics = this.appComponent.analyticsProvider.get();
      fragment.uiScheduler = this.appComponent.uiSchedulerProvider.get();
      // A new presenter on each call, but over the same memoized Playlist and PlaylistSong.
      fragment.presenter = new PlaylistSongOptionsPresenter(
         this.appComponent.playlistUsageDao.get(),
         this.appComponent.playlistRepositoryProvider.get(),
         this.playlistProvider.get(),
         this.playlistSongProvider.get(),
         this.appComponent.uiSchedulerProvider.get(),
         this.appComponent.appPreferences.get()
      );
   }
}
