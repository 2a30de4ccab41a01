package app.di;

import javax.inject.Provider;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment;

public final class ModuleProvider implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProvider(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        // Returns a new factory on each call, bound to the owner's app component.
        // The factory injects PlaylistNameFragment.
        return (AndroidInjector.Factory<ComponentCallbacks>) callbacks -> {
            PlaylistNameFragment fragment = (PlaylistNameFragment) callbacks;
            return new ModifyPlaylistMembersInjector(owner.appComponent, owner.self, new PlaylistNameFragment.ActionModule(), fragment);
        };
    }
}
