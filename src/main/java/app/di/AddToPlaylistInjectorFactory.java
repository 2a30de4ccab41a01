/*
 * Creates a new AddToPlaylistSubcomponentImpl for each AddToPlaylistActivity, pairing the shared
 * app component with a fresh AddToPlaylistModule and the activity instance.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity;

public final class AddToPlaylistInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;

    public AddToPlaylistInjectorFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // The cast throws ClassCastException if called with anything other than an
        // AddToPlaylistActivity.
        return new AddToPlaylistSubcomponentImpl(component, new AddToPlaylistActivity.AddToPlaylistModule(), (AddToPlaylistActivity) componentCallbacks);
    }
}
