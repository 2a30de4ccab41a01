package app.di;

import javax.inject.Provider;

public final class ModuleProviderF implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProviderF(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        // Returns a new ViewerInjectorFactory per get(), built from the owner's app component and
        // the owner itself.
        return new ViewerInjectorFactory(owner.appComponent, owner.self);
    }
}
