package app.di;

import player.analytics.Analytics;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.imageloading.ImageLoader;

import music.MusicHomeFragment;
import music.MusicHomePresenter;

// The music home fragment injector. Its other kind, zza (a keyed lookup into a map of string maps for the
// measurement library's zzo), is not kept: its target, a library-internal map holder, exists nowhere in this app.
public final class MapKeyedLookup implements AndroidInjector<ComponentCallbacks> {
   /**
    * They hold an AppComponent and a MainActivityInjector for inject().
    */
   public final Object key;
   public final Object source;

   @Override
   public void inject(ComponentCallbacks callbacks) {
      MusicHomeFragment fragment = (MusicHomeFragment) callbacks;
      fragment.injector = ((ActivityComponent) this.source).androidInjector();
      AppComponent appComponent = (AppComponent) this.key;
      // The image loader and the presenter each receive the result of a separate
      // crashReporterProvider.get().
      fragment.imageLoader = new ImageLoader(appComponent.crashReporterProvider.get());
      Analytics analytics = appComponent.analyticsProvider.get();
      fragment.navController = appComponent.navigationController.get();
      fragment.presenter = new MusicHomePresenter(appComponent.changedPlaylistsProvider.get(), appComponent.musicStoreProvider.get(), appComponent.uiSchedulerProvider.get(), appComponent.crashReporterProvider.get());
   }

   public MapKeyedLookup(AppComponent appComponent, ActivityComponent activityComponent) {
      this.key = appComponent;
      this.source = activityComponent;
   }
}
