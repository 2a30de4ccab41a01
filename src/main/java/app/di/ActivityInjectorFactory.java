package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.filters.FiltersFragment;

public final class ActivityInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final MainSubcomponent module;

    public ActivityInjectorFactory(AppComponent appComponent, MainActivityInjector mainActivityInjector, MainSubcomponent mainSubcomponent) {
        component = appComponent;
        module = mainSubcomponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // The argument must be a FiltersFragment, or ClassCastException is thrown before any
        // injector is built.
        FiltersFragment filtersFragment = (FiltersFragment) componentCallbacks;
        // Each call returns a new injector that shares this factory's two components.
        // (InjectorWithSwitch kind 0: FiltersFragment under a SearchFragment's MainSubcomponent.)
        return new InjectorWithSwitch(component, module, 0);
    }
}
