package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import player.playlist.VideoPlayerListFragment;

/**
 * Factory handed out by ComponentProviderFactory. Each create() makes a new
 * VideoPlayerListInjector tied to the video player subcomponent, not to the fragment passed in.
 */
public final class VideoSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final VideoPlayerSubcomponentImpl videoComponent;

  public VideoSubcomponentBuilder(AppComponent appComponent, VideoPlayerSubcomponentImpl videoComponent) {
    this.appComponent = appComponent;
    this.videoComponent = videoComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // Rejects instances of any other type.
    VideoPlayerListFragment fragment = (VideoPlayerListFragment) instance;
    return new VideoPlayerListInjector(appComponent, videoComponent);
  }
}
