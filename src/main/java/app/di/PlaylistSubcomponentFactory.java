/*
 * Creates a PlaylistMembersInjector for each CategoryFragment. It passes the app and activity
 * components, a fresh Args object, and the fragment that the params provider will read.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import categories3.CategoryFragment;

public final class PlaylistSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public PlaylistSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    CategoryFragment instance = (CategoryFragment) callbacks;
    // Each request gets its own Args, so the injector built here is tied to that one fragment.
    CategoryFragment.Args args = new CategoryFragment.Args();
    return new PlaylistMembersInjector(
        appComponent, activityComponent, args, instance);
  }
}
