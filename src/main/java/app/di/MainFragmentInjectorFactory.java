/*
 * Picks one fragment type from kind and turns each create call into an injector for that type.
 * create casts the callback up front, so a wrong type fails before any injector exists. The
 * returned lambda casts again and fills the fragment's fields from the app component and the
 * parent injector when inject runs. Cases 0 to 2 build new presenters on every inject, while the
 * rate dialog's presenter comes from the parent.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.apprate.AppRateDialog;
import app.pelvetor.DevDashboardFragment;
import app.pelvetor.DevDashboardPresenter;
import app.playlist3.DeletePlaylistConfirmDialog;
import app.playlist3.PlaylistPresenter;
import playlists.PlaylistsFragment;
import playlists.PlaylistsPresenter;

/**
 * Creates injectors of four MainActivity fragments under a MainActivityInjector parent, in the style of
 * SwitchingInjectorFactory: kind 0 the Playlists tab (PlaylistsFragment), 1 the developer dashboard
 * (DevDashboardFragment), 2 the delete-playlist confirmation (DeletePlaylistConfirmDialog), any other the app
 * rating dialog (AppRateDialog). A mismatch between kind and fragment throws ClassCastException.
 */
public final class MainFragmentInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent component;

  public final MainActivityInjector subcomponent;

  /**
   * Fixed at construction, and create switches on it on every call, so one factory serves one
   * fragment type.
   */
  public final int kind;

  public MainFragmentInjectorFactory(AppComponent component, MainActivityInjector subcomponent, int kind) {
    this.component = component;
    this.subcomponent = subcomponent;
    this.kind = kind;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    switch (kind) {
      case 0: {
        // This cast is only a type check: if kind and callbacks disagree, create throws before it
        // returns an injector.
        PlaylistsFragment checked = (PlaylistsFragment) callbacks;
        // The lambda receives a ComponentCallbacks, so it casts again, and it reads the providers
        // when inject runs, not when create runs.
        return instance -> {
          PlaylistsFragment fragment = (PlaylistsFragment) instance;
          // The fragment's children resolve through the parent activity injector's dispatcher.
          fragment.injector = subcomponent.androidInjector();
          // Each inject builds a new presenter from five app component providers.
          fragment.presenter = new PlaylistsPresenter(component.playlistsDao.get(), component.networkStatusManager.get(),
              component.uiSchedulerProvider.get(), component.resourceProvider.get(), component.appPreferences.get());
          fragment.eventTracker = component.analytics.get();
          fragment.navController = component.navigationController.get();
        };
      }
      case 1: {
        DevDashboardFragment checked = (DevDashboardFragment) callbacks;
        return instance -> {
          DevDashboardFragment fragment = (DevDashboardFragment) instance;
          fragment.injector = subcomponent.androidInjector();
          fragment.devDashboardPresenter = new DevDashboardPresenter(component.featureFlagManagerProvider.get(),
              component.uiSchedulerProvider.get());
        };
      }
      case 2: {
        DeletePlaylistConfirmDialog checked = (DeletePlaylistConfirmDialog) callbacks;
        return instance -> {
          // requireArguments throws IllegalStateException if the dialog has no arguments, and a
          // Bundle without the key gives playlistId 0.
          DeletePlaylistConfirmDialog dialog = (DeletePlaylistConfirmDialog) instance;
          // The playlist comes from the "playlist_id" argument ShowDeleteFeedbackAction puts.
          long playlistId = dialog.requireArguments().getLong("playlist_id");
          dialog.presenter = new PlaylistPresenter(component.playlistsDao.get(), playlistId, component.appPreferences.get(),
              component.uiSchedulerProvider.get());
        };
      }
      default: {
        AppRateDialog checked = (AppRateDialog) callbacks;
        return instance -> {
          AppRateDialog dialog = (AppRateDialog) instance;
          // The presenter comes from the parent injector instead of being built here, and this
          // dialog gets no child injector.
          dialog.presenter = subcomponent.presenterDependencies();
        };
      }
    }
  }
}
