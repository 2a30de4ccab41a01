package app.di;

import javax.inject.Provider;

import app.filters.FiltersPresenter;

/**
 * The filters host as a child subcomponent of the main activity: NavigationInjectorFactory stores it
 * in mode 0. MainSubcomponent is the implementation.
 */
public abstract class MainChildSubcomponent extends FiltersHostSubcomponent {
  protected MainChildSubcomponent(Provider<FiltersPresenter> mainInjectorProvider) {
    super(mainInjectorProvider);
  }
}
