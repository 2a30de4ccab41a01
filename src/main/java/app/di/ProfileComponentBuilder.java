/*
 * For each PlaylistVideoOptionsFragment, creates a ProfileComponent from the stored AppComponent
 * and RecordModule parent, a new PlaylistVideoOptionsFragment.Module and the fragment.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.playlist.options2.PlaylistVideoOptionsFragment;

public final class ProfileComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final RecordModule parentComponent;

   public ProfileComponentBuilder(AppComponent appComponent, RecordModule parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Other types throw ClassCastException before the module is built.
      PlaylistVideoOptionsFragment fragment = (PlaylistVideoOptionsFragment) callbacks;
      // New per call, so no two fragments share a module.
      PlaylistVideoOptionsFragment.Module module = new PlaylistVideoOptionsFragment.Module();
      return new ProfileComponent(this.appComponent, this.parentComponent, module, fragment);
   }
}
