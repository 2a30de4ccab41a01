/*
 * Injects a CategoriesListFragment. The constructor wraps the fragment and builds memoized
 * Category and CategoryError providers from it and the args module. inject() then sets the child
 * injector, a presenter over those two values, an image loader and a navigation controller.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.categories.CategoriesListFragment;
import app.categories.CategoriesPresenter;
import app.categories.CategoryErrorProvider;
import app.categories.CategoryProvider;
import app.imageloading.ImageLoader;
import zumba.com.syncplay.api.model.Category;
import zumba.com.syncplay.api.model.CategoryError;

public final class CategorySubcomponent implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  /**
   * Wraps the fragment passed to the constructor. The category providers read this fragment, not
   * the instance later given to inject().
   */
  public final Provider p;

  public final Provider<Category> categoryProvider;

  public final Provider<CategoryError> categoryErrorProvider;

  public CategorySubcomponent(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      CategoriesListFragment.ArgsModule argsModule,
      CategoriesListFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.p = InstanceFactory.create(p);
    // DoubleCheck caches the first result, so every get() on this subcomponent returns the same
    // Category; a second inject() reuses it.
    this.categoryProvider = DoubleCheck.provider(new CategoryProvider(argsModule, this.p));
    this.categoryErrorProvider =
        DoubleCheck.provider(new CategoryErrorProvider(argsModule, this.p));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    CategoriesListFragment instance = (CategoriesListFragment) callbacks;
    instance.injector = activityComponent.androidInjector();
    // The presenter is new on each inject() call but is built over the cached Category and
    // CategoryError values.
    instance.presenter =
        new CategoriesPresenter(
            categoryProvider.get(), categoryErrorProvider.get());
    appComponent.sessionProvider.get();
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    instance.navigationController = appComponent.navigationController.get();
  }
}
