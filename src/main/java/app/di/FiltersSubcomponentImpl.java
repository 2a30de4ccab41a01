package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.filters.FiltersFragment;
import app.filters.FiltersPresenter;

/**
 * Injects FiltersFragment (the sort drawer) under the list fragment that hosts it: SongsFragment
 * (MainSubcomponentImpl, through ListInjectorFactory) or FavoriteVideosFragment (MainActivityInjector2, through
 * SettingsSubcomponentFactory). The drawer's presenter is the host's own FiltersPresenter, so the list sees the
 * chosen order; its children resolve through the host's map, as in SettingsSubcomponentImpl.
 */
public final class FiltersSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final Provider<DispatchingAndroidInjector<Object>> childInjectors;

  public final Provider<FiltersPresenter> filtersPresenterProvider;

  public FiltersSubcomponentImpl(AppComponent appComponent, Provider<DispatchingAndroidInjector<Object>> childInjectors,
      Provider<FiltersPresenter> filtersPresenterProvider) {
    this.appComponent = appComponent;
    this.childInjectors = childInjectors;
    this.filtersPresenterProvider = filtersPresenterProvider;
  }

  /**
   * callbacks must be a FiltersFragment, or the cast throws ClassCastException.
   */
  @Override
  public final void inject(ComponentCallbacks callbacks) {
    FiltersFragment instance = (FiltersFragment) callbacks;
    instance.childFragmentInjector = childInjectors.get();
    instance.presenter = filtersPresenterProvider.get();
  }
}
