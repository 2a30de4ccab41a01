/*
 * Same construction as PresenterInjectorFactory but under a MainActivityInjector parent: each
 * create makes a new PlaylistBottomSheet Builder and a ReportActivityInjector that receives the
 * component, subcomponent, builder and sheet.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.playlist3.PlaylistBottomSheet;

public final class PresenterSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public PresenterSubcomponentFactory(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // A non-sheet argument fails the cast with ClassCastException; a null one passes and is
      // forwarded.
      PlaylistBottomSheet sheet = (PlaylistBottomSheet)callbacks;
      PlaylistBottomSheet.Builder builder = new PlaylistBottomSheet.Builder();
      return new ReportActivityInjector(this.component, this.subcomponent, builder, sheet);
   }
}
