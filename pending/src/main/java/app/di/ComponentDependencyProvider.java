/*
 * Provider registered for MusicListFragment that returns a new MusicListInjectorFactory on each
 * get(), built from its owner's app component, parent subcomponent and the owner itself.
 */
package app.di;

import di.Provider;

public final class ComponentDependencyProvider implements Provider<Object> {
    public final AppSubcomponent owner;

    public ComponentDependencyProvider(AppSubcomponent appSubcomponent) {
        owner = appSubcomponent;
    }

    @Override
    public final Object get() {
        return new MusicListInjectorFactory(owner.component, owner.module, owner.self);
    }
}
