package app.di;

import android.content.ComponentCallbacks;

import app.playlist.PlaylistDetailsFragment;

/**
 * Builds a MainContentSubcomponentImpl for a PlaylistDetailsFragment with a new Module, parented
 * by the activity component.
 */
public final class TrimSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public TrimSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    PlaylistDetailsFragment instance = (PlaylistDetailsFragment) callbacks;
    PlaylistDetailsFragment.Module module = new PlaylistDetailsFragment.Module();
    return new MainContentSubcomponentImpl(
        appComponent, activityComponent, module, instance);
  }
}
