/*
 * Creates a ProfileInjectorImpl for each categories2.CategoriesFragment, with the app component,
 * the select-category-media host, a fresh CategoriesFragment.Marker and the fragment. Other
 * argument types fail the cast.
 */
package app.di;

import android.content.ComponentCallbacks;

import categories2.CategoriesFragment;
import dagger.android.AndroidInjector;

public final class ProfileInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;

    public ProfileInjectorFactory(AppComponent appComponent, SelectCategoryMediaActivityInjector activityInjector) {
        component = appComponent;
        module = activityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new ProfileInjectorImpl(component, module, new CategoriesFragment.Marker(), (CategoriesFragment) componentCallbacks);
    }
}
