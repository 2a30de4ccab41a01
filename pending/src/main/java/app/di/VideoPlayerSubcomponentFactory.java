package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.video.VideoPlayerActivity;

public final class VideoPlayerSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public VideoPlayerSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    // Only the type is checked. The activity is not passed on; a new VideoPlayerModule is used
    // instead.
    VideoPlayerActivity instance = (VideoPlayerActivity) callbacks;
    VideoPlayerActivity.VideoPlayerModule module = new VideoPlayerActivity.VideoPlayerModule();
    return new VideoPlayerSubcomponentImpl(appComponent, module);
  }
}
