/*
 * Injects a PlaylistVideoOptionsFragment under an ActivityComponent parent, with the same steps as
 * ProfileComponent except that the child injector comes from the parent's androidInjector(). The
 * constructor binds the fragment into an InstanceFactory and builds DoubleCheck-memoized Playlist
 * and PlaylistSong providers from it via the module. Each inject sets the child injector,
 * analytics and scheduler, and makes a new PlaylistVideoPresenter.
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

public final class ProfileComponentImpl implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;
   public final InstanceFactory instanceHolder;
   public final Provider<Playlist> playlistProvider;
   public final Provider<PlaylistSong> playlistSongProvider;

   public ProfileComponentImpl(AppComponent component, ActivityComponent parentComponent, PlaylistVideoOptionsFragment.Module module, PlaylistVideoOptionsFragment fragment) {
      this.appComponent = component;
      this.parentComponent = parentComponent;
      // Providers are tied to this fragment, not to the object later passed to inject.
      this.instanceHolder = (InstanceFactory) InstanceFactory.create(fragment);
      // Memoized: the first get() runs PlaylistArgumentProvider and later calls return that
      // Playlist.
      this.playlistProvider = DoubleCheck.provider(new PlaylistArgumentProvider(module, this.instanceHolder));
      this.playlistSongProvider = DoubleCheck.provider(new SongArgumentProvider(module, this.instanceHolder));
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Other types throw ClassCastException before a field is set.
      PlaylistVideoOptionsFragment fragment = (PlaylistVideoOptionsFragment) callbacks;
      fragment.childFragmentInjector = this.parentComponent.androidInjector();
      fragment.analytics = this.appComponent.analyticsProvider.get();
      fragment.uiScheduler = this.appComponent.uiSchedulerProvider.get();
      fragment.presenter = new PlaylistVideoPresenter(this.appComponent.mediaUsageDao.get(), this.appComponent.uiSchedulerProvider.get(), this.playlistProvider.get(), this.playlistSongProvider.get(), this.appComponent.playlistRepositoryProvider.get(), this.appComponent.appPreferences.get());
   }
}
