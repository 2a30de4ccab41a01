/*
 * Provider whose kind picks both the factory to build and the component type the owner is cast to:
 * 0 expects an AppComponent, any other value a ForgotPasswordComponent.
 */
package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;

public final class SwitchingProvider implements Provider {
   public final AndroidInjector owner;
   public final int kind;

   public SwitchingProvider(AndroidInjector owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return new SelectCategoryMediaSubcomponentBuilder(((AppComponent)this.owner).component);
         default:
            ForgotPasswordComponent forgotPasswordComponent = (ForgotPasswordComponent)this.owner;
            // A new CallbackInjectorFactory per get(), built from the owner's appComponent and
            // self fields; a mismatched owner throws ClassCastException at the cast above.
            return new CallbackInjectorFactory(forgotPasswordComponent.appComponent, forgotPasswordComponent.self);
      }
   }
}
