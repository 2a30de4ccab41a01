/*
 * Provider whose every get() builds a new AddToPlaylistInjectorFactory from the wrapped
 * AppComponent's component field, with no caching between calls.
 */
package app.di;

import providers.Provider;

public final class AppDependencyProvider implements Provider<Object> {
   public final AppComponent component;

   public AppDependencyProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new AddToPlaylistInjectorFactory(this.component.component);
   }
}
