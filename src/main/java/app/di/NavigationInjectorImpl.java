/*
 * Injects either a FiltersFragment or a ReadyForClassDialog, chosen by the mode it was built with,
 * casting module to the matching host type.
 */
package app.di;

import android.content.ComponentCallbacks;

import player.analytics.Analytics;
import dagger.android.AndroidInjector;
import app.filters.FiltersFragment;
import app.playlist.ReadyForClassDialog;

public final class NavigationInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    // 0 injects a FiltersFragment, 1 a ReadyForClassDialog
    public final int mode;
    public final AppComponent component;
    /**
     * Its runtime type must agree with mode, MainChildSubcomponent for 0 and MainActivityInjector
     * otherwise, or inject throws ClassCastException.
     */
    public final AndroidInjector module;

    public NavigationInjectorImpl(AppComponent appComponent, AndroidInjector module, int mode) {
        this.mode = mode;
        component = appComponent;
        this.module = module;
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        switch (mode) {
            case 0:
                FiltersFragment filtersFragment = (FiltersFragment) componentCallbacks;
                MainChildSubcomponent subcomponent = (MainChildSubcomponent) module;
                // The child injector and the presenter both come from the MainChildSubcomponent,
                // the presenter through its mainInjectorProvider.
                filtersFragment.childFragmentInjector = subcomponent.buildActivityInjector();
                filtersFragment.presenter = subcomponent.mainInjectorProvider.get();
                Analytics analytics = component.sessionProvider.get();
                break;
            default:
                ReadyForClassDialog readyForClassDialog = (ReadyForClassDialog) componentCallbacks;
                // In mode 1 the dialog gets the host activity injector's androidInjector() and an
                // Analytics instance from the app component.
                readyForClassDialog.childFragmentInjector = ((MainActivityInjector) module).androidInjector();
                readyForClassDialog.analytics = component.sessionProvider.get();
                break;
        }
    }
}
