/*
 * Creates a ProfileComponentImpl for each PlaylistVideoOptionsFragment, passing the stored
 * AppComponent, the ActivityComponent parent, a new module and the fragment.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.playlist.options2.PlaylistVideoOptionsFragment;

public final class ProfileComponentBuilderD implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public ProfileComponentBuilderD(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Anything else passed to create throws ClassCastException here, before a module exists.
      PlaylistVideoOptionsFragment fragment = (PlaylistVideoOptionsFragment) callbacks;
      // A fresh module on each call, so fragments never share one.
      PlaylistVideoOptionsFragment.Module module = new PlaylistVideoOptionsFragment.Module();
      return new ProfileComponentImpl(this.appComponent, this.parentComponent, module, fragment);
   }
}
