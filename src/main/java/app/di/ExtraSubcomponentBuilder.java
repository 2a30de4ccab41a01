/*
 * A factory that answers create() for a PlaylistFragment with a new PlayerViewInjector built over
 * the AppComponent and the main content subcomponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.callbacks2.PlaylistFragment;

public final class ExtraSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainContentSubcomponentImpl subcomponentFactory;

  public ExtraSubcomponentBuilder(AppComponent appComponent,
      MainActivityInjector module,
      MainContentSubcomponentImpl subcomponentFactory) {
    this.appComponent = appComponent;
    this.subcomponentFactory = subcomponentFactory;
  }

  /**
   * The raw PlayerViewInjector is cast to AndroidInjector, hence the unchecked and rawtypes
   * suppression on create().
   */
  @SuppressWarnings({"unchecked", "rawtypes"})

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // Rejects instances of any other type.
    PlaylistFragment fragment = (PlaylistFragment) instance;
    return (AndroidInjector) new PlayerViewInjector(
                    appComponent,
                    subcomponentFactory);
  }
}
