/*
 * Injects a CategoriesListFragment opened under the select-category-media host. The constructor
 * wraps the fragment in an InstanceFactory and builds two double-checked providers that derive a
 * Category and a CategoryError from the ArgsModule and that fragment. inject() combines those two
 * values into a new CategoriesPresenter. It also assigns a child injector from the host, plus an
 * ImageLoader and a navigation controller from the app component.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.api.model.Category;
import zumba.com.syncplay.api.model.CategoryError;

import player.analytics.Analytics;
import app.categories.CategoriesListFragment;
import app.categories.CategoriesPresenter;
import app.categories.CategoryErrorProvider;
import app.categories.CategoryProvider;
import dagger.android.AndroidInjector;
import app.imageloading.ImageLoader;

public final class CategoryInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;
    /**
     * Holds the fragment given to the constructor; both providers below read it.
     */
    public final Provider categoryFactory;
    public final Provider<Category> categoryProvider;
    public final Provider<CategoryError> categoryErrorProvider;

    public CategoryInjectorImpl(
            AppComponent appComponent,
            SelectCategoryMediaActivityInjector activityInjector,
            CategoriesListFragment.ArgsModule castModule,
            CategoriesListFragment mediaBrowserFragment) {
        component = appComponent;
        module = activityInjector;

        categoryFactory = InstanceFactory.create(mediaBrowserFragment);

        // DoubleCheck.provider memoizes, so within one injector the Category and the CategoryError
        // are each computed once, at their first get(), and reused by later inject calls.
        categoryProvider = DoubleCheck.provider(new CategoryProvider(castModule, categoryFactory));
        categoryErrorProvider = DoubleCheck.provider(new CategoryErrorProvider(castModule, categoryFactory));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        CategoriesListFragment categoriesListFragment = (CategoriesListFragment) componentCallbacks;
        // The host creates a new child injector on every inject call.
        categoriesListFragment.injector = module.createInjector();

        // The presenter is new on each inject, but its Category and CategoryError come from the
        // memoized providers.
        categoriesListFragment.presenter = new CategoriesPresenter(
                categoryProvider.get(),
                categoryErrorProvider.get()
        );
        Analytics analytics = component.sessionProvider.get();

        categoriesListFragment.imageLoader = new ImageLoader(component.resourceProvider.get());
        categoriesListFragment.navigationController = component.navigationController.get();
    }
}
