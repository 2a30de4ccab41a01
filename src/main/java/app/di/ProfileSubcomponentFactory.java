/*
 * Factory that ignores the instance passed to create and returns a new ProfileSubcomponentImpl
 * holding the stored app component and audio player subcomponent, so each call yields a separate
 * injector.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


public final class ProfileSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final AudioPlayerSubcomponentImpl audioPlayerSubcomponentImpl;

  public ProfileSubcomponentFactory(AppComponent appComponent,
      AudioPlayerSubcomponentImpl audioPlayerSubcomponentImpl) {

    this.appComponent = appComponent;
    this.audioPlayerSubcomponentImpl = audioPlayerSubcomponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    // The app component goes first; the target constructor takes two Object parameters, so the
    // compiler would not catch swapped arguments.
    return new ProfileSubcomponentImpl(appComponent, audioPlayerSubcomponentImpl);
  }
}
