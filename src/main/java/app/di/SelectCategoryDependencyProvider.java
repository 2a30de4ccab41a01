/*
 * Each get() builds a new ProfileInjectorFactory from the owning
 * SelectCategoryMediaActivityInjector's component and self reference; the owner binds it to
 * CategoriesFragment.
 */
package app.di;

import javax.inject.Provider;

public final class SelectCategoryDependencyProvider implements Provider<Object> {
   public final SelectCategoryMediaActivityInjector owner;

   public SelectCategoryDependencyProvider(SelectCategoryMediaActivityInjector owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      SelectCategoryMediaActivityInjector injector = this.owner;
      return new ProfileInjectorFactory(injector.component, injector.self);
   }
}
