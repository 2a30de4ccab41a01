/*
 * Provider whose kind, fixed at construction, picks which subcomponent factory to build and which
 * component type the shared owner is cast to.
 */
package app.di;

import providers.Provider;

public final class SwitchingServiceProvider implements Provider {
   public final dagger.android.a_2 owner;
   public final int kind;

   public SwitchingServiceProvider(dagger.android.a_2 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      // Kind 0 needs an AppComponent owner; every other kind, not just 1, takes the default branch
      // and needs a LoginComponent, else the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            return new PdfViewerSubcomponentFactory(((AppComponent)this.owner).component);
         default:
            LoginComponent loginComponent = (LoginComponent)this.owner;
            return new LoginSubcomponentFactory(loginComponent.appComponent, loginComponent.self);
      }
   }
}
