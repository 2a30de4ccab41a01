package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import app.music.MusicListFragment;
import app.music.MusicPresenter;

/**
 * Each get() returns a new factory of the edit-playlist MUSIC page (MusicListFragment) under this component: the
 * page lists the EditPlaylistFragment's own view model.
 */
public final class ActivityLeafFactorySix implements Provider<Object> {
  public final PlaybackSubcomponentImpl component;

  public ActivityLeafFactorySix(PlaybackSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return (AndroidInjector.Factory<ComponentCallbacks>) callbacks -> {
      // Any other callback type fails here with ClassCastException.
      MusicListFragment checked = (MusicListFragment) callbacks;
      return instance -> {
        MusicListFragment fragment = (MusicListFragment) instance;
        fragment.injector = component.createInjector();
        fragment.presenter = new MusicPresenter(component.sessionProvider.get());
      };
    };
  }
}
