/*
 * Builds a VideoMembersInjector for each VideoOptionsFragment under an activity component, using a
 * fresh Args object and the fragment. VideoDetailSubcomponentFactory does the same under the video
 * player subcomponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.videos.options.VideoOptionsFragment;

public final class MainSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public MainSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast rejects any other callbacks type with ClassCastException before anything is built.
    VideoOptionsFragment instance = (VideoOptionsFragment) callbacks;
    VideoOptionsFragment.Args args = new VideoOptionsFragment.Args();
    return new VideoMembersInjector(
        appComponent, activityComponent, args, instance);
  }
}
