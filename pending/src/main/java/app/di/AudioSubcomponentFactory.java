package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.player.AudioPlayerActivity;

public final class AudioSubcomponentFactory implements dagger.android.a_2.b_2 {
  public final AppComponent appComponent;

  public AudioSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
    // The activity is only type-checked, and every call returns a new AudioPlayerSubcomponentImpl.
    AudioPlayerActivity instance = (AudioPlayerActivity) callbacks;
    return new AudioPlayerSubcomponentImpl(appComponent);
  }
}
