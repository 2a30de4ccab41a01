/*
 * Makes the same MiniPlayerFragment field assignments as PlaylistInjectorImpl2, with the child
 * injector taken from a MaintenanceActivityInjector.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class SettingsInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    /**
     * Both fields are untyped. The casts in inject throw ClassCastException if the constructor
     * received anything other than an AppComponent and a MaintenanceActivityInjector.
     */
    public final Object component;
    public final Object module;

    public SettingsInjectorImpl(Object appComponent, Object maintenanceActivityInjector) {
        component = appComponent;
        module = maintenanceActivityInjector;
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        miniPlayerFragment.childFragmentInjector = ((MaintenanceActivityInjector) module).createInjector();
        // pushModule.get() is called for both the presenter and audioSession, so they match only
        // if that provider returns a shared instance.
        miniPlayerFragment.presenter = new MiniPlayerPresenter(((AppComponent) component).pushModule.get());
        miniPlayerFragment.audioSession = ((AppComponent) component).pushModule.get();
        miniPlayerFragment.miniPlayerVisibilityManager = ((AppComponent) component).sessionRepositoryProvider.get();
        miniPlayerFragment.motionEventsBridge = ((AppComponent) component).hashProvider.get();
    }
}
