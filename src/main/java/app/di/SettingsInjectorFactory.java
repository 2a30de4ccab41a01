/*
 * Creates a SettingsInjectorImpl for a MiniPlayerFragment hosted by the maintenance activity
 * injector. Only the two components are stored, and the fragment is supplied again to inject.
 * Other argument types throw ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;

public final class SettingsInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final MaintenanceActivityInjector module;

    public SettingsInjectorFactory(AppComponent appComponent, MaintenanceActivityInjector maintenanceActivityInjector) {
        component = appComponent;
        module = maintenanceActivityInjector;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        return new SettingsInjectorImpl(component, module);
    }
}
