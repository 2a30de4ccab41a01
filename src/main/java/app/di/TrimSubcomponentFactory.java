/*
 * Builds a MainContentSubcomponentImpl for each PlaylistDetailsFragment, from the app component,
 * the activity component, a fresh PlaylistDetailsFragment.Module and the fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist.PlaylistDetailsFragment;

public final class TrimSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public TrimSubcomponentFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    PlaylistDetailsFragment instance = (PlaylistDetailsFragment) callbacks;
    // A new module per call, so each fragment's subcomponent holds its own.
    PlaylistDetailsFragment.Module module = new PlaylistDetailsFragment.Module();
    // The activity component must be a MainActivityInjector at runtime; any other
    // ActivityComponent makes this cast throw ClassCastException.
    return new MainContentSubcomponentImpl(
        appComponent, (MainActivityInjector) activityComponent, module, instance);
  }
}
