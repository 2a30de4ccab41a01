package app.di;

import javax.inject.Provider;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.cache.callbacks.EditPlaylistFragment;

public final class ModuleProviderF implements Provider<Object> {
    public final AddToPlaylistSubcomponentImpl owner;

    public ModuleProviderF(AddToPlaylistSubcomponentImpl addToPlaylistSubcomponent) {
        owner = addToPlaylistSubcomponent;
    }

    @Override
    public final Object get() {
        // Returns a new factory per get(), built from the owner's app component and the owner itself:
        // EditPlaylistFragment (the element picker AddToPlaylistActivity opens) under the add-to-playlist host.
        return (AndroidInjector.Factory<ComponentCallbacks>) callbacks -> {
            EditPlaylistFragment instance = (EditPlaylistFragment) callbacks;
            return new PlaybackSubcomponentImpl(owner.appComponent, owner.addToPlaylistSubcomponentImpl,
                new EditPlaylistFragment.EmptyHolder(), instance);
        };
    }
}
