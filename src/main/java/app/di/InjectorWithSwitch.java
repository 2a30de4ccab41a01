/*
 * One injector class serves two targets chosen by switchId: 0 injects a FiltersFragment through a
 * FiltersHostSubcomponent, and any other value injects an AddToPlaylistDialog through an
 * AddToPlaylistSubcomponentImpl.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.filters.FiltersFragment;
import app.playlist.ui.AddToPlaylistDialog;

public final class InjectorWithSwitch implements AndroidInjector<ComponentCallbacks> {
  public final int switchId;

  public final AppComponent appComponent;

  /**
   * Raw type; its concrete class must match the target picked by switchId, or the cast in inject
   * throws ClassCastException.
   */
  public final AndroidInjector injector;

  public InjectorWithSwitch(AppComponent appComponent, AndroidInjector injector, int switchId) {
    this.switchId = switchId;
    this.appComponent = appComponent;
    this.injector = injector;
  }

  @Override
  public final void inject(ComponentCallbacks instance) {
    switch (switchId) {
      case 0: {
        FiltersFragment fragment = (FiltersFragment) instance;
        FiltersHostSubcomponent filtersHost = (FiltersHostSubcomponent) injector;
        fragment.childFragmentInjector = filtersHost.buildActivityInjector();
        fragment.presenter = filtersHost.mainInjectorProvider.get();
        // Resolved but not injected into the fragment.
        appComponent.sessionProvider.get();
        return;
      }
      // Every non-zero switchId, for example 1 or -1, reaches this branch and is checked only by
      // the casts below.
      default: {
        AddToPlaylistDialog dialog = (AddToPlaylistDialog) instance;
        AddToPlaylistSubcomponentImpl atp = (AddToPlaylistSubcomponentImpl) injector;
        dialog.childFragmentInjector = atp.getDispatchingAndroidInjectorOfObject();
        // Here the session provider's value is stored as analytics, unlike case 0, which discards
        // it.
        dialog.analytics = appComponent.sessionProvider.get();
        dialog.presenter = atp.addToPlaylistPresenterProvider.get();
        return;
      }
    }
  }
}
