/*
 * Injects one CategoryFragment. The constructor turns that fragment and its module into a memoized
 * CategoryParams provider. inject gives the fragment the parent's injector and a new
 * CategoryPresenter built from those params and AppComponent dependencies.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import player.analytics.Analytics;

import android.content.ComponentCallbacks;

import categories.CategoryFragment;
import categories.CategoryParams;
import categories.CategoryParamsProvider;
import categories.CategoryPresenter;

import dagger.android.AndroidInjector;


public final class TipComponent implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;
   public final Provider<CategoryParams> tipProvider;

   public TipComponent(AppComponent appComponent, ActivityComponent parentComponent, CategoryFragment.Module module, CategoryFragment fragment) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      InstanceFactory instanceHolder = (InstanceFactory) InstanceFactory.create(fragment);
      // DoubleCheck runs CategoryParamsProvider at most once, so every inject through this
      // component sees the same CategoryParams, read from the fragment given at construction.
      this.tipProvider = DoubleCheck.provider(new CategoryParamsProvider(module, instanceHolder));
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      // Any other type throws ClassCastException before fields are set.
      CategoryFragment fragment = (CategoryFragment) callbacks;
      fragment.injector = this.parentComponent.androidInjector();
      fragment.presenter = new CategoryPresenter(this.tipProvider.get(), this.appComponent.changedPlaylistsProvider.get(), this.appComponent.categoryRepositoryProvider.get(), this.appComponent.uiSchedulerProvider.get(), this.appComponent.gsonProvider.get());
      Analytics analytics = this.appComponent.analyticsProvider.get();
   }
}
