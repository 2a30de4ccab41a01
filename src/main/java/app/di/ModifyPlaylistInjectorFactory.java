/*
 * Factory that returns a new MainActivityComponent built from the stored AppComponent on each
 * call, so every ModifyPlaylistActivity gets its own component.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity;

public final class ModifyPlaylistInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public ModifyPlaylistInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks input0) {
    // The argument must be a ModifyPlaylistActivity; any other type makes this cast throw
    // ClassCastException.
    final ModifyPlaylistActivity instance = (ModifyPlaylistActivity) input0;
    return new MainActivityComponent(appComponent);
  }
}
