/*
 * Provider that builds a new QuickTipsActivityFactory on each get() call from the wrapped
 * AppComponent's component field; nothing is cached.
 */
package app.di;

import providers.Provider;

public final class AppServiceProvider implements Provider<Object> {
   public final AppComponent component;

   public AppServiceProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new QuickTipsActivityFactory(this.component.component);
   }
}
