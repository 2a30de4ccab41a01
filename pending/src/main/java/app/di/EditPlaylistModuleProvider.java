/*
 * Provider that returns a new EditPlaylistInjectorFactory on each get(), built from the owning
 * add-to-playlist subcomponent's app component and the subcomponent itself.
 */
package app.di;

import di.Provider;

public final class EditPlaylistModuleProvider implements Provider<Object> {
    public final AddToPlaylistSubcomponentImpl owner;

    public EditPlaylistModuleProvider(AddToPlaylistSubcomponentImpl addToPlaylistSubcomponent) {
        owner = addToPlaylistSubcomponent;
    }

    @Override
    public final Object get() {
        return new EditPlaylistInjectorFactory(owner.appComponent, owner.self);
    }
}
