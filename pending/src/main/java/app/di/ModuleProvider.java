package app.di;

import javax.inject.Provider;

public final class ModuleProvider implements Provider<Object> {
    public final MainActivityInjector owner;

    public ModuleProvider(MainActivityInjector mainActivityInjector) {
        owner = mainActivityInjector;
    }

    @Override
    public final Object get() {
        // Returns a new factory on each call, bound to the owner's app component.
        return new PlaylistCreateInjectorFactory(owner.appComponent, owner.self);
    }
}
