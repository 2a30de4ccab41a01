/*
 * The constructor chosen decides which of two fragment types this factory serves, both through
 * InjectorWithSwitch. Built with a MainSubcomponent, it runs in mode 0 for FiltersFragment; built
 * from an AddToPlaylistSubcomponentImpl, it runs in mode 1 for AddToPlaylistDialog. create() hands
 * the same mode and module to a new InjectorWithSwitch on each call.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.filters.FiltersFragment;
import app.playlist.ui.AddToPlaylistDialog;

public final class PlayerInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    // 0 creates injectors for FiltersFragment, 1 for AddToPlaylistDialog
    public final int mode;
    public final AppComponent component;
    /**
     * Holds either the MainSubcomponent or the AddToPlaylistSubcomponentImpl, depending on which
     * constructor was used.
     */
    public final AndroidInjector module;

    public PlayerInjectorFactory(AppComponent appComponent, AddToPlaylistSubcomponentImpl addToPlaylistSubcomponent) {
        mode = 1;
        component = appComponent;
        module = addToPlaylistSubcomponent;
    }

    public PlayerInjectorFactory(AppComponent appComponent, MainActivityInjector mainActivityInjector, MainSubcomponent nestedSubcomponent) {
        mode = 0;
        component = appComponent;
        module = nestedSubcomponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        switch (mode) {
            case 0:
                FiltersFragment filtersFragment = (FiltersFragment) componentCallbacks;
                return new InjectorWithSwitch(component, module, 0);
            // Every mode except 0 expects an AddToPlaylistDialog; any other type fails the cast
            // with ClassCastException.
            default:
                AddToPlaylistDialog addToPlaylistDialog = (AddToPlaylistDialog) componentCallbacks;
                return new InjectorWithSwitch(component, module, 1);
        }
    }
}
