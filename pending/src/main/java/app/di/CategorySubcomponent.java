package app.di;

import android.content.ComponentCallbacks;

import app.categories.CategoriesListFragment;
import app.categories.CategoriesPresenter;
import app.categories.CategoryErrorProvider;
import app.categories.CategoryProvider;
import app.imageloading.ImageLoader;
import inject.CachingProvider;
import inject.InstanceProvider;
import inject.Provider2;
import zumba.com.syncplay.api.model.Category;
import zumba.com.syncplay.api.model.CategoryError;

public final class CategorySubcomponent implements dagger.android.a_2 {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final InstanceProvider p;

  public final Provider2<Category> categoryProvider;

  public final Provider2<CategoryError> categoryErrorProvider;

  public CategorySubcomponent(
      AppComponent appComponent,
      ActivityComponent activityComponent,
      CategoriesListFragment.ArgsModule argsModule,
      CategoriesListFragment p) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // Kept as a field because the category and error providers both read it. It must be set before
    // either provider is created.
    this.p = InstanceProvider.create(p);
    this.categoryProvider = CachingProvider.create(new CategoryProvider(argsModule, this.p));
    this.categoryErrorProvider =
        CachingProvider.create(new CategoryErrorProvider(argsModule, this.p));
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    CategoriesListFragment instance = (CategoriesListFragment) callbacks;
    instance.injector = activityComponent.androidInjector();
    // The presenter is built first. The image loader and scroll helper set after it are not
    // presenter inputs.
    instance.presenter =
        new CategoriesPresenter(
            categoryProvider.get(), categoryErrorProvider.get());
    appComponent.sessionProvider.get();
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    instance.scrollHelper = appComponent.encryptionProvider.get();
  }
}
