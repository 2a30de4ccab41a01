package app.di;

import android.content.ComponentCallbacks;

import feedback.FeedbackDialogFragment;

public final class FragmentInjectorFactory implements dagger.android.a_2.b_2 {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public FragmentInjectorFactory(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // Rejects anything but FeedbackDialogFragment; each call returns a new injector over the
      // shared component and subcomponent.
      FeedbackDialogFragment fragment = (FeedbackDialogFragment)callbacks;
      return new FragmentInjector(this.component, this.subcomponent);
   }
}
