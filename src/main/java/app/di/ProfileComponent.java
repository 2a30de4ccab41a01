/*
 * Injects one PlaylistVideoOptionsFragment whose parent is a RecordModule. The constructor holds
 * the fragment in an InstanceFactory and derives memoized Playlist and PlaylistSong providers from
 * it through the fragment's module. inject gives the fragment the parent's createInjector()
 * result, analytics and a UI scheduler, then a new PlaylistVideoPresenter built from those two
 * values and AppComponent dependencies.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;


import app.playlist.options2.PlaylistArgumentProvider;
import app.playlist.options2.PlaylistVideoOptionsFragment;
import app.playlist.options2.PlaylistVideoPresenter;
import app.playlist.options2.SongArgumentProvider;

import zumba.com.syncplay.api.model.Playlist;
import zumba.com.syncplay.api.model.PlaylistSong;

public final class ProfileComponent implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final RecordModule parentComponent;
   public final InstanceFactory instanceHolder;
   public final Provider<Playlist> playlistProvider;
   public final Provider<PlaylistSong> playlistSongProvider;

   public ProfileComponent(AppComponent component, RecordModule parentComponent, PlaylistVideoOptionsFragment.Module playlistVideoOptionsFragmentModule, PlaylistVideoOptionsFragment fragment) {
      this.appComponent = component;
      this.parentComponent = parentComponent;
      // The argument providers read this fragment, even if inject later receives a different one.
      this.instanceHolder = (InstanceFactory) InstanceFactory.create(fragment);
      // DoubleCheck calls PlaylistArgumentProvider once and caches the Playlist for this
      // injector's lifetime.
      this.playlistProvider = DoubleCheck.provider(new PlaylistArgumentProvider(playlistVideoOptionsFragmentModule, this.instanceHolder));
      this.playlistSongProvider = DoubleCheck.provider(new SongArgumentProvider(playlistVideoOptionsFragmentModule, this.instanceHolder));
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // A non-PlaylistVideoOptionsFragment throws ClassCastException here.
      PlaylistVideoOptionsFragment fragment = (PlaylistVideoOptionsFragment) callbacks;
      fragment.childFragmentInjector = this.parentComponent.createInjector();
      fragment.analytics = this.appComponent.analyticsProvider.get();
      fragment.uiScheduler = this.appComponent.uiSchedulerProvider.get();
      // Each inject builds a new presenter around the same cached playlist and song.
      fragment.presenter = new PlaylistVideoPresenter(this.appComponent.mediaUsageDao.get(), this.appComponent.uiSchedulerProvider.get(), this.playlistProvider.get(), this.playlistSongProvider.get(), this.appComponent.playlistRepositoryProvider.get(), this.appComponent.appPreferences.get());
   }
}
