package app.di;

import android.content.ComponentCallbacks;

import app.videos.options.VideoOptionsFragment;

/**
 * Builds a VideoMembersInjector for a VideoOptionsFragment hosted by an activity, with new Args
 * for each fragment.
 */
public final class MainSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public MainSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    VideoOptionsFragment.Args args = new VideoOptionsFragment.Args();
    return new VideoMembersInjector(
        appComponent, activityComponent, args, instance);
  }
}
