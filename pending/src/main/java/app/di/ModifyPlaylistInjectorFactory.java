package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity;

public final class ModifyPlaylistInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public ModifyPlaylistInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    // The cast only checks the type. The activity itself is not passed to the new component.
    final ModifyPlaylistActivity instance = (ModifyPlaylistActivity) input0;
    return new MainActivityComponent(appComponent);
  }
}
