/*
 * Injects a categories.CategoryFragment. The constructor derives a memoized CategoryParams
 * provider from the Module and the fragment instance. inject() assigns a child injector built by
 * the host. It also assigns a new CategoryPresenter that takes those params plus four
 * app-component values: changed playlists, the rating module, the UI scheduler and Gson.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import android.content.ComponentCallbacks;

import player.analytics.Analytics;
import categories.CategoryFragment;
import categories.CategoryParams;
import categories.CategoryParamsProvider;
import categories.CategoryPresenter;
import dagger.android.AndroidInjector;

public final class ChildInjectorImpl implements AndroidInjector<ComponentCallbacks> {
    public final AppComponent component;
    public final SelectCategoryMediaActivityInjector module;
    public final Provider<CategoryParams> categoryParamsProvider;

    public ChildInjectorImpl(
            AppComponent appComponent,
            SelectCategoryMediaActivityInjector activityInjector,
            CategoryFragment.Module externalLinksModule,
            CategoryFragment optionsSheetFragment) {
        component = appComponent;
        module = activityInjector;

        Provider categoryFactory = InstanceFactory.create(optionsSheetFragment);
        // DoubleCheck computes CategoryParams once per injector, at the first get(), from the
        // fragment passed to this constructor rather than the one later passed to inject.
        categoryParamsProvider = DoubleCheck.provider(new CategoryParamsProvider(externalLinksModule, categoryFactory));
    }

    @Override
    public final void inject(ComponentCallbacks componentCallbacks) {
        CategoryFragment categoryFragment = (CategoryFragment) componentCallbacks;
        categoryFragment.injector = module.createInjector();

        // A new presenter is built on each inject; only the CategoryParams are shared across
        // calls.
        categoryFragment.presenter = new CategoryPresenter(
                categoryParamsProvider.get(),
                component.changedPlaylistsProvider.get(),
                component.ratingModule.get(),
                component.uiSchedulerProvider.get(),
                component.gsonProvider.get()
        );
        Analytics analytics = component.sessionProvider.get();
    }
}
