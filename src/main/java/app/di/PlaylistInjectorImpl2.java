/*
 * Fills a MiniPlayerFragment's fields the same way CallbackInjectorImpl does, except that the
 * child injector comes from a VideoPlayerSubcomponentImpl.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class PlaylistInjectorImpl2 implements AndroidInjector<ComponentCallbacks> {
    /**
     * Stored as Object, and inject casts it to AppComponent and module to
     * VideoPlayerSubcomponentImpl. A wrong type therefore fails only when inject runs, with
     * ClassCastException.
     */
    public final Object component;
    public final Object module;

    public PlaylistInjectorImpl2(Object appComponent, Object videoPlayerSubcomponentImpl) {
        component = appComponent;
        module = videoPlayerSubcomponentImpl;
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) componentCallbacks;
        miniPlayerFragment.childFragmentInjector = ((VideoPlayerSubcomponentImpl) module).createInjector();
        miniPlayerFragment.presenter = new MiniPlayerPresenter(((AppComponent) component).pushModule.get());
        miniPlayerFragment.audioSession = ((AppComponent) component).pushModule.get();
        miniPlayerFragment.miniPlayerVisibilityManager = ((AppComponent) component).sessionRepositoryProvider.get();
        miniPlayerFragment.motionEventsBridge = ((AppComponent) component).hashProvider.get();
    }
}
