package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

public final class ProfileSubcomponentFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final AudioPlayerSubcomponentImpl audioPlayerSubcomponentImpl;

  public ProfileSubcomponentFactory(AppComponent appComponent,
      AudioPlayerSubcomponentImpl audioPlayerSubcomponentImpl) {

    this.appComponent = appComponent;
    this.audioPlayerSubcomponentImpl = audioPlayerSubcomponentImpl;
  }

  /**
   * The instance is ignored. Every call builds a new ProfileSubcomponentImpl over the same
   * appComponent and audioPlayerSubcomponentImpl.
   */
  @Override
  public final a_2 a(ComponentCallbacks instance) {
    return new ProfileSubcomponentImpl(appComponent, audioPlayerSubcomponentImpl);
  }
}
