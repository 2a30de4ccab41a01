package app.di;

import android.content.ComponentCallbacks;

import app.playlist3.PlaylistBottomSheet;

public final class PresenterInjectorFactory implements dagger.android.a_2.b_2 {
   public final AppComponent component;
   public final VideoPlayerSubcomponentImpl factory;

   public PresenterInjectorFactory(AppComponent component, VideoPlayerSubcomponentImpl factory) {
      this.component = component;
      this.factory = factory;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // Unlike most factories here, the sheet itself is passed on to the injector.
      PlaylistBottomSheet sheet = (PlaylistBottomSheet)callbacks;
      // A fresh Builder per call, so no builder state carries over between PlaylistBottomSheet
      // injections.
      PlaylistBottomSheet.Builder builder = new PlaylistBottomSheet.Builder();
      return new PresenterActivityInjector(this.component, this.factory, builder, sheet);
   }
}
