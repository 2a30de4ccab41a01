/*
 * Builds a new LoginComponent over the stored AppComponent for each LoginActivity passed to
 * create.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.login.LoginActivity;

public final class LoginComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;

   public LoginComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Non-LoginActivity arguments throw ClassCastException before a component is built.
      LoginActivity activity = (LoginActivity) callbacks;
      return new LoginComponent(this.appComponent);
   }
}
