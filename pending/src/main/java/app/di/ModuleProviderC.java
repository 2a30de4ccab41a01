/*
 * Provider that returns a new MainCategoryInjectorFactory on each get(), bound to the owning
 * MainActivityInjector and its app component.
 */
package app.di;

import di.Provider;

public final class ModuleProviderC implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProviderC(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        return new MainCategoryInjectorFactory(owner.appComponent, owner.self);
    }
}
