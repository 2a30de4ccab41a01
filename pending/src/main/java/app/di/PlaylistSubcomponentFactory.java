package app.di;

import android.content.ComponentCallbacks;

import categories3.CategoryFragment;

/**
 * Builds a PlaylistMembersInjector for a CategoryFragment. Each one gets new Args, so fragments
 * never share them.
 */
public final class PlaylistSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public PlaylistSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    CategoryFragment instance = (CategoryFragment) callbacks;
    CategoryFragment.Args args = new CategoryFragment.Args();
    return new PlaylistMembersInjector(
        appComponent, activityComponent, args, instance);
  }
}
