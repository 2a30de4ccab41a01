/*
 * Injects a FiltersFragment from a shared MainContentSubcomponentImpl, taking a child injector
 * from createInjector and the presenter from its historyProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.filters.FiltersFragment;

public final class SettingsSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final MainContentSubcomponentImpl mainContentSubcomponentImpl;

  public SettingsSubcomponentImpl(AppComponent appComponent,
      MainContentSubcomponentImpl mainContentSubcomponentImpl) {

    this.appComponent = appComponent;
    this.mainContentSubcomponentImpl = mainContentSubcomponentImpl;

  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Throws ClassCastException for anything other than a FiltersFragment.
    FiltersFragment instance = (FiltersFragment) callbacks;
    MainContentSubcomponentImpl mainContentSubcomponentImpl = this.mainContentSubcomponentImpl;
    instance.childFragmentInjector = mainContentSubcomponentImpl.createInjector();
    // Whether the presenter is shared across fragments depends on how historyProvider is scoped in
    // MainContentSubcomponentImpl.
    instance.presenter = mainContentSubcomponentImpl.historyProvider.get();
    // Resolved but not injected into the fragment.
    appComponent.sessionProvider.get();
  }
}
