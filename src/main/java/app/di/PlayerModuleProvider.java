/*
 * Provider that returns a new PlayerInjectorFactory, in mode 1, on each get(). The factory is
 * built from the owner's app component and its addToPlaylistSubcomponentImpl field.
 */
package app.di;

import javax.inject.Provider;

public final class PlayerModuleProvider implements Provider<Object> {
    public final AddToPlaylistSubcomponentImpl owner;

    public PlayerModuleProvider(AddToPlaylistSubcomponentImpl addToPlaylistSubcomponent) {
        owner = addToPlaylistSubcomponent;
    }

    @Override
    public final Object get() {
        return new PlayerInjectorFactory(owner.appComponent, owner.addToPlaylistSubcomponentImpl);
    }
}
