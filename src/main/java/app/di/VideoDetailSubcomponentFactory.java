/*
 * Builds a VideoSubcomponent for each VideoOptionsFragment under a video player subcomponent,
 * using a fresh Args object and the fragment. ServiceLeafFactoryThree creates this factory on each
 * get().
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.videos.options.VideoOptionsFragment;

public final class VideoDetailSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl serviceComponent;

  public VideoDetailSubcomponentFactory(
      AppComponent appComponent, VideoPlayerSubcomponentImpl serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    // Unlike MainSubcomponentFactory, the result takes its child injector from the video player
    // subcomponent rather than from an activity component.
    VideoOptionsFragment.Args args = new VideoOptionsFragment.Args();
    return new VideoSubcomponent(
        appComponent, serviceComponent, args, instance);
  }
}
