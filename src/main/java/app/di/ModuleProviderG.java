/*
 * Provider returning a new MainSubcomponentFactory on each get(), built from the owning
 * MainActivityInjector and its app component.
 */
package app.di;

import javax.inject.Provider;

public final class ModuleProviderG implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProviderG(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        return new MainSubcomponentFactory(owner.appComponent, owner.self);
    }
}
