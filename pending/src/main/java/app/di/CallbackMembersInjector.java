/*
 * Fills a VideoListFragment's fields from a playback subcomponent and the app component. It
 * assigns a child injector created by the subcomponent, a new VideoPresenter built from the
 * subcomponent's session provider, and a new ImageLoader built from the app component's resource
 * provider.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;
import app.imageloading.ImageLoader;
import app.ui.video.VideoListFragment;
import app.ui.video.VideoPresenter;

public final class CallbackMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final PlaybackSubcomponentImpl module;

    public CallbackMembersInjector(AppComponent appComponent, PlaybackSubcomponentImpl playbackSubcomponent) {
        component = appComponent;
        module = playbackSubcomponent;
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException unless the argument is a VideoListFragment.
        VideoListFragment videoListFragment = (VideoListFragment) componentCallbacks;
        videoListFragment.injector = module.createInjector();
        videoListFragment.presenter = new VideoPresenter(module.sessionProvider.get());
        videoListFragment.imageLoader = new ImageLoader(component.resourceProvider.get());
    }
}
