/*
 * Creates a new AudioPlayerSubcomponentImpl over the shared app component each time an
 * AudioPlayerActivity asks for an injector. The activity is not passed on.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.player.AudioPlayerActivity;

public final class AudioSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public AudioSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // The cast rejects any other type with ClassCastException.
    AudioPlayerActivity instance = (AudioPlayerActivity) callbacks;
    return new AudioPlayerSubcomponentImpl(appComponent);
  }
}
