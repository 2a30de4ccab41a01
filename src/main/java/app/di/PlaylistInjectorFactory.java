/*
 * Creates a PlaylistInjectorImpl2 for a MiniPlayerFragment shown under a video-player
 * subcomponent. The new injector keeps both components, and the fragment reaches it later through
 * inject. Arguments that are not MiniPlayerFragment throw ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;

public final class PlaylistInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
    public final AppComponent component;
    public final VideoPlayerSubcomponentImpl module;

    public PlaylistInjectorFactory(AppComponent appComponent, VideoPlayerSubcomponentImpl videoPlayerSubcomponentImpl) {
        component = appComponent;
        module = videoPlayerSubcomponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        return new PlaylistInjectorImpl2(component, module);
    }
}
