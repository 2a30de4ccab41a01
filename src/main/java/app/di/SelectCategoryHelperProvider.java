/*
 * Each get() builds a new CategoryInjectorFactory from the owning
 * SelectCategoryMediaActivityInjector's component and self reference; the owner binds it to
 * CategoriesListFragment.
 */
package app.di;

import javax.inject.Provider;

public final class SelectCategoryHelperProvider implements Provider<Object> {
   public final SelectCategoryMediaActivityInjector owner;

   public SelectCategoryHelperProvider(SelectCategoryMediaActivityInjector owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      SelectCategoryMediaActivityInjector injector = this.owner;
      return new CategoryInjectorFactory(injector.component, injector.self);
   }
}
