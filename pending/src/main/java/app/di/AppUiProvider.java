/*
 * Each get() call returns a new SingleTipInjectorFactory built from the wrapped AppComponent's
 * component field; results are not cached.
 */
package app.di;

import providers.Provider;

public final class AppUiProvider implements Provider<Object> {
   public final AppComponent component;

   public AppUiProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new SingleTipInjectorFactory(this.component.component);
   }
}
