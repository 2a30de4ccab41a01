package app.di;

import android.content.ComponentCallbacks;

import javax.inject.Provider;

import app.filters.FiltersPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * The injector that hosts a FiltersFragment (the search's sort drawer): it holds the one
 * FiltersPresenter the fragment shares and builds the fragment's child injector. MainSubcomponent
 * is the implementation.
 */
public abstract class FiltersHostSubcomponent implements AndroidInjector<ComponentCallbacks> {
  /** The host's filters presenter, one per host. */
  public final Provider<FiltersPresenter> mainInjectorProvider;

  protected FiltersHostSubcomponent(Provider<FiltersPresenter> mainInjectorProvider) {
    this.mainInjectorProvider = mainInjectorProvider;
  }

  public abstract DispatchingAndroidInjector<Object> buildActivityInjector();
}
