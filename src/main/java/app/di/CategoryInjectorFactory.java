/*
 * Creates a new CategoryInjectorImpl per CategoriesListFragment. It passes the app component, the
 * SelectCategoryMediaActivityInjector host, a fresh ArgsModule and the fragment. The cast throws
 * ClassCastException for any other type.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.categories.CategoriesListFragment;
import dagger.android.AndroidInjector;

public final class CategoryInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;

    public CategoryInjectorFactory(AppComponent appComponent, SelectCategoryMediaActivityInjector activityInjector) {
        component = appComponent;
        module = activityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new CategoryInjectorImpl(component, module, new CategoriesListFragment.ArgsModule(), (CategoriesListFragment) componentCallbacks);
    }
}
