/*
 * Provider registered for VideoListFragment in AppSubcomponent; each get() returns a new
 * VideoListInjectorFactory from the owner's component, module and self.
 */
package app.di;

import di.Provider;

public final class OwnerProvider implements Provider<Object> {
    public final AppSubcomponent owner;

    public OwnerProvider(AppSubcomponent appSubcomponent) {
        owner = appSubcomponent;
    }

    @Override
    public final Object get() {
        return new VideoListInjectorFactory(owner.component, owner.module, owner.self);
    }
}
