/*
 * Builds a ProfileMembersInjector for a LoginFlowFragment from the stored AppComponent and
 * LoginComponent pair.
 */
package app.di;

import android.content.ComponentCallbacks;

import loginflow.LoginFlowFragment;

public final class ServiceInjectorFactory2 implements dagger.android.a_2.b_2 {
   public final AppComponent component;
   public final LoginComponent loginComponent;

   public ServiceInjectorFactory2(AppComponent component, LoginComponent loginComponent) {
      this.component = component;
      this.loginComponent = loginComponent;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // The cast rejects anything that is not a LoginFlowFragment with ClassCastException; the
      // fragment is not passed on, so each call yields an injector built only from the two stored
      // components.
      LoginFlowFragment fragment = (LoginFlowFragment)callbacks;
      return new ProfileMembersInjector(this.component, this.loginComponent);
   }
}
