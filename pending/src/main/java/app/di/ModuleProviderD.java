/*
 * Provider that returns a new MainPlaylistInjectorFactory on each get(), bound to the owning
 * MainActivityInjector and its app component.
 */
package app.di;

import di.Provider;

public final class ModuleProviderD implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProviderD(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        return new MainPlaylistInjectorFactory(owner.appComponent, owner.self);
    }
}
