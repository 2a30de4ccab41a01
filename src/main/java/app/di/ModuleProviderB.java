/*
 * Provider returning a new NavigationInjectorFactory on each get(). The two-argument constructor
 * used here sets that factory to mode 1, for ReadyForClassDialog.
 */
package app.di;

import javax.inject.Provider;

public final class ModuleProviderB implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProviderB(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        return new NavigationInjectorFactory(owner.appComponent, owner.self);
    }
}
