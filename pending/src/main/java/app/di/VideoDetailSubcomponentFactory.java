package app.di;

import android.content.ComponentCallbacks;

import app.videos.options.VideoOptionsFragment;

/**
 * Creates a VideoSubcomponent for a VideoOptionsFragment, parented by the video player service
 * component.
 */
public final class VideoDetailSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl serviceComponent;

  public VideoDetailSubcomponentFactory(
      AppComponent appComponent, VideoPlayerSubcomponentImpl serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    // Each fragment gets new Args, so no fragments share argument state.
    VideoOptionsFragment.Args args = new VideoOptionsFragment.Args();
    return new VideoSubcomponent(
        appComponent, serviceComponent, args, instance);
  }
}
