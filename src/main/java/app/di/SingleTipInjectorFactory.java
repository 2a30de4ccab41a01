/*
 * Factory that, for a SingleTipActivity, returns a new MainComponent built from the stored
 * AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.quicktips.SingleTipActivity;

public final class SingleTipInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;

   public SingleTipInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The cast only checks type, throwing ClassCastException for any other callbacks; the
      // activity is not passed on.
      SingleTipActivity activity = (SingleTipActivity)callbacks;
      return new MainComponent(this.component);
   }
}
