/*
 * Creates a VideoPlayerSubcomponentImpl for each VideoPlayerActivity, from the app component and a
 * fresh VideoPlayerModule. The activity itself is not passed on.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.video.VideoPlayerActivity;

public final class VideoPlayerSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public VideoPlayerSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    VideoPlayerActivity instance = (VideoPlayerActivity) callbacks;
    // Each activity gets its own module instance, so nothing in it is shared between activities
    // through this factory.
    VideoPlayerActivity.VideoPlayerModule module = new VideoPlayerActivity.VideoPlayerModule();
    return new VideoPlayerSubcomponentImpl(appComponent, module);
  }
}
