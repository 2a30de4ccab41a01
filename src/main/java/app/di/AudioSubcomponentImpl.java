/*
 * Injector for one categories3 CategoryFragment. The constructor binds the fragment's Args and the
 * fragment itself into a memoised CategoryParams provider. inject then fills the fragment's child
 * injector, image loader and presenter.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.imageloading.ImageLoader;
import categories.CategoryParams;
import categories3.CategoryFragment;
import categories3.CategoryParamsProvider;
import categories3.CategoryPresenter;

public final class AudioSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final SelectCategoryMediaActivityInjector selectCategoryMediaActivityProvide;

  public final Provider<CategoryParams> providedCategoryParamsProvider;

  public AudioSubcomponentImpl(AppComponent appComponent,
      SelectCategoryMediaActivityInjector selectCategoryMediaActivityProvide, CategoryFragment.Args args,
      CategoryFragment categoryfragmentArg) {

    this.appComponent = appComponent;
    this.selectCategoryMediaActivityProvide = selectCategoryMediaActivityProvide;

    // DoubleCheck computes the params once per subcomponent even if inject runs again;
    // InstanceFactory.create rejects a null fragment.
    this.providedCategoryParamsProvider = DoubleCheck.provider(
        new CategoryParamsProvider(args, InstanceFactory.create(categoryfragmentArg)));
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Any object that is not a categories3 CategoryFragment makes this cast throw
    // ClassCastException.
    CategoryFragment instance = (CategoryFragment) callbacks;
    instance.injector = selectCategoryMediaActivityProvide.createInjector();
    // A new ImageLoader is built on each inject.
    instance.imageLoader = new ImageLoader(appComponent.resourceProvider.get());
    // Resolved but not injected into the fragment.
    appComponent.sessionProvider.get();
    // Presenter arguments are resolved in this order: memoised params, then the rating, category
    // and UI scheduler providers.
    instance.presenter =
       new CategoryPresenter(providedCategoryParamsProvider.get(),
           appComponent.ratingModule.get(),
           appComponent.categoryModule.get(),
           appComponent.uiSchedulerProvider.get());
  }
}
