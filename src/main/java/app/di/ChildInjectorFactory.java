/*
 * Creates a ChildInjectorImpl for each categories.CategoryFragment under the select-category-media
 * host, with a fresh CategoryFragment.Module and the fragment instance. Any other argument type
 * fails the cast with ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import categories.CategoryFragment;
import dagger.android.AndroidInjector;

public final class ChildInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;

    public ChildInjectorFactory(AppComponent appComponent, SelectCategoryMediaActivityInjector activityInjector) {
        component = appComponent;
        module = activityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new ChildInjectorImpl(component, module, new CategoryFragment.Module(), (CategoryFragment) componentCallbacks);
    }
}
