package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import app.imageloading.ImageLoader;
import app.ui.video.VideoListFragment;
import app.ui.video.VideoPresenter;

/**
 * Each get() returns a new factory of the edit-playlist VIDEO page (app.ui.video.VideoListFragment) under this
 * component: the page lists the EditPlaylistFragment's own view model.
 */
public final class ActivityLeafFactoryNine implements Provider<Object> {
  public final PlaybackSubcomponentImpl component;

  public ActivityLeafFactoryNine(PlaybackSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return (AndroidInjector.Factory<ComponentCallbacks>) callbacks -> {
      // Any other callback type fails here with ClassCastException.
      VideoListFragment checked = (VideoListFragment) callbacks;
      return instance -> {
        VideoListFragment fragment = (VideoListFragment) instance;
        fragment.injector = component.createInjector();
        fragment.presenter = new VideoPresenter(component.sessionProvider.get());
        fragment.imageLoader = new ImageLoader(component.appComponent.resourceProvider.get());
      };
    };
  }
}
