package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.quicktips.SingleTipActivity;

public final class SingleTipInjectorFactory implements dagger.android.a_2.b_2 {
   public final AppComponent component;

   public SingleTipInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // Type check only; the returned injector is built from the app component alone.
      SingleTipActivity activity = (SingleTipActivity)callbacks;
      return new MainComponent(this.component);
   }
}
