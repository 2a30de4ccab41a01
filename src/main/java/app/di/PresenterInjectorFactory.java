/*
 * For a PlaylistBottomSheet, creates a new sheet Builder and a PresenterActivityInjector tied to
 * the parent VideoPlayerSubcomponentImpl, passing the sheet on.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist3.PlaylistBottomSheet;

public final class PresenterInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final VideoPlayerSubcomponentImpl factory;

   public PresenterInjectorFactory(AppComponent component, VideoPlayerSubcomponentImpl factory) {
      this.component = component;
      this.factory = factory;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      PlaylistBottomSheet sheet = (PlaylistBottomSheet)callbacks;
      // A fresh Builder per create call, so no two injectors get the same Builder object.
      PlaylistBottomSheet.Builder builder = new PlaylistBottomSheet.Builder();
      return new PresenterActivityInjector(this.component, this.factory, builder, sheet);
   }
}
