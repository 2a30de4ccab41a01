/*
 * The constructor chosen decides which of two fragment types this factory serves. Given a
 * MainChildSubcomponent, it runs in mode 0 for FiltersFragment; given only a MainActivityInjector,
 * it runs in mode 1 for ReadyForClassDialog. create() passes the mode and the stored module on to
 * a new NavigationInjectorImpl.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.filters.FiltersFragment;
import app.playlist.ReadyForClassDialog;

public final class NavigationInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    // 0 creates injectors for FiltersFragment, 1 for ReadyForClassDialog
    public final int mode;
    public final AppComponent component;
    /**
     * Holds either the MainChildSubcomponent or the MainActivityInjector; NavigationInjectorImpl
     * casts it back according to the mode.
     */
    public final AndroidInjector module;

    public NavigationInjectorFactory(AppComponent appComponent, MainActivityInjector mainActivityInjector, MainChildSubcomponent childSubcomponent) {
        mode = 0;
        component = appComponent;
        module = childSubcomponent;
    }

    public NavigationInjectorFactory(AppComponent appComponent, MainActivityInjector mainActivityInjector) {
        mode = 1;
        component = appComponent;
        module = mainActivityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        switch (mode) {
            case 0:
                FiltersFragment filtersFragment = (FiltersFragment) componentCallbacks;
                return new NavigationInjectorImpl(component, module, 0);
            // Any mode other than 0 lands here, so the argument must be a ReadyForClassDialog or
            // the cast throws ClassCastException.
            default:
                ReadyForClassDialog readyForClassDialog = (ReadyForClassDialog) componentCallbacks;
                return new NavigationInjectorImpl(component, module, 1);
        }
    }
}
