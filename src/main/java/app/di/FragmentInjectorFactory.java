/*
 * Factory that, for a FeedbackDialogFragment, returns a new FragmentInjector sharing this
 * factory's AppComponent and MainActivityInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import feedback.FeedbackDialogFragment;

public final class FragmentInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public FragmentInjectorFactory(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The cast only checks type: any other ComponentCallbacks fails with ClassCastException
      // before an injector is built, and the fragment is not kept.
      FeedbackDialogFragment fragment = (FeedbackDialogFragment)callbacks;
      return new FragmentInjector(this.component, this.subcomponent);
   }
}
