/*
 * Creates a FiltersSubcomponentImpl for a FiltersFragment hosted by MainSubcomponentImpl. It hands
 * over the app component, a method reference that builds the host's dispatching injector on
 * demand, and the host's filters presenter provider.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.filters.FiltersFragment;

public final class ListInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final MainSubcomponentImpl module;

    public ListInjectorFactory(AppComponent appComponent, MainActivityInjector mainActivityInjector, MainSubcomponentImpl mainSubcomponentImpl) {
        component = appComponent;
        module = mainSubcomponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        FiltersFragment filtersFragment = (FiltersFragment) componentCallbacks;
        // The method reference defers building the host injector until FiltersSubcomponentImpl
        // invokes it.
        return new FiltersSubcomponentImpl(component, module::getDispatchingAndroidInjectorOfObject, module.filtersPresenterProvider);
    }
}
