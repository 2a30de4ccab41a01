package app.di;

import player.analytics.Analytics;

import android.content.ComponentCallbacks;

import com.google.android.gms.internal.measurement.zzo;

import dagger.android.AndroidInjector;

import app.imageloading.ImageLoader;

import java.util.Map;

import measurement.MapProvider;

import music.MusicHomeFragment;
import music.MusicHomePresenter;

// Serves both as the music home fragment injector and as a keyed lookup into a map of string maps.
public final class MapKeyedLookup implements AndroidInjector<ComponentCallbacks>, zzo {
   /**
    * These fields mean different things depending on the constructor. They hold a MapProvider and
    * a String for zza, or an AppComponent and an ActivityComponent for inject(). Calling the other
    * method fails with ClassCastException.
    */
   public final Object key;
   public final Object source;

   public MapKeyedLookup(MapProvider mapProvider, String key) {
      this.key = key;
      this.source = mapProvider;
   }

   @Override
   public void inject(ComponentCallbacks callbacks) {
      MusicHomeFragment fragment = (MusicHomeFragment) callbacks;
      fragment.injector = ((ActivityComponent) this.source).androidInjector();
      AppComponent appComponent = (AppComponent) this.key;
      // The image loader and the presenter each receive the result of a separate
      // crashReporterProvider.get().
      fragment.imageLoader = new ImageLoader(appComponent.crashReporterProvider.get());
      Analytics analytics = appComponent.analyticsProvider.get();
      fragment.cipher = appComponent.appStateHolderProvider.get();
      fragment.presenter = new MusicHomePresenter(appComponent.changedPlaylistsProvider.get(), appComponent.musicStoreProvider.get(), appComponent.uiSchedulerProvider.get(), appComponent.crashReporterProvider.get());
   }

   @Override
   public String zza(String name) {
      // Returns null when the key has no map, when name is absent, or when name is mapped to null.
      Map map = (Map) ((MapProvider) this.source).mapsByKey.get((String) this.key);
      if (map != null && map.containsKey(name)) {
         return (String) map.get(name);
      }
      return null;
   }

   public MapKeyedLookup(AppComponent appComponent, ActivityComponent activityComponent) {
      this.key = appComponent;
      this.source = activityComponent;
   }
}
