/*
 * Injects a categories2.CategoriesFragment. The constructor derives a memoized CategoryParams
 * provider from the Marker and the fragment instance. inject() assigns a child injector from the
 * host, an ImageLoader and an audio session. It also assigns a new CategoriesPresenter built from
 * those params and four app-component values.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import player.analytics.Analytics;
import categories2.CategoriesFragment;
import categories2.CategoryParamsProvider;
import categories2.CategoriesPresenter;
import categories.CategoryParams;
import dagger.android.AndroidInjector;
import app.imageloading.ImageLoader;

public final class ProfileInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;
    public final Provider<CategoryParams> categoryParamsProvider;

    public ProfileInjectorImpl(
            AppComponent appComponent,
            SelectCategoryMediaActivityInjector activityInjector,
            CategoriesFragment.Marker androidSystemManufacturerModule,
            CategoriesFragment authDialog) {
        component = appComponent;
        module = activityInjector;

        Provider categoryFactory = InstanceFactory.create(authDialog);

        // DoubleCheck computes the params once per injector, at the first get(), from the fragment
        // given to this constructor.
        categoryParamsProvider = DoubleCheck.provider(new CategoryParamsProvider(androidSystemManufacturerModule, categoryFactory));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        CategoriesFragment categoriesFragment = (CategoriesFragment) componentCallbacks;

        categoriesFragment.injector = module.createInjector();

        categoriesFragment.imageLoader = new ImageLoader(component.resourceProvider.get());
        Analytics analytics = component.sessionProvider.get();

        // audioSession and the presenter each call pushModule.get(); they share one instance only
        // if that provider is scoped.
        categoriesFragment.audioSession = component.pushModule.get();

        // A new presenter is built on each inject; only the CategoryParams are shared between
        // calls.
        categoriesFragment.presenter = new CategoriesPresenter(
                categoryParamsProvider.get(),
                component.categoryProvider.get(),
                component.changedPlaylistsProvider.get(),
                component.pushModule.get(),
                component.uiSchedulerProvider.get()
        );
    }
}
