package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import loginflow.LoginFlowFragment;

public final class ServiceInjectorFactory2 implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final LoginComponent loginComponent;

   public ServiceInjectorFactory2(AppComponent component, LoginComponent loginComponent) {
      this.component = component;
      this.loginComponent = loginComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Only LoginFlowFragment passes the cast; the injector returned shares the component and the
      // login component.
      LoginFlowFragment fragment = (LoginFlowFragment)callbacks;
      return new ProfileMembersInjector(this.component, this.loginComponent);
   }
}
