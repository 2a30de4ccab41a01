package app.di;

import android.content.ComponentCallbacks;

import categories3.CategoryFragment;
import dagger.android.AndroidInjector;

public final class SearchInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;

    public SearchInjectorFactory(AppComponent appComponent, SelectCategoryMediaActivityInjector activityInjector) {
        component = appComponent;
        module = activityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call gets fresh Args and a new injector. The argument must be a
        // categories3.CategoryFragment, or the cast throws ClassCastException.
        return new AudioSubcomponentImpl(component, module, new CategoryFragment.Args(), (CategoryFragment) componentCallbacks);
    }
}
