/*
 * Injects a CategoriesFragment. The constructor binds that fragment into a memoized CategoryParams
 * provider, and inject fills the fragment's fields and builds its presenter from those params plus
 * app-component providers.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.imageloading.ImageLoader;
import categories.CategoryParams;
import categories2.CategoriesFragment;
import categories2.CategoriesPresenter;
import categories2.CategoryParamsProvider;
import player.analytics.Analytics;

public final class FeatureMembersInjector implements AndroidInjector<ComponentCallbacks> {
	public final AppComponent component;
	public final ActivityComponent module;
	public final Provider<CategoryParams> itemProvider;
  
	public FeatureMembersInjector(AppComponent component, ActivityComponent module, CategoriesFragment.Marker marker, CategoriesFragment item) {
		this.module = module;
		this.component = component;
		Provider instance = InstanceFactory.create(item);
		// DoubleCheck caches the first result, so the params are derived from the fragment at most
		// once per injector, even if inject runs again.
		itemProvider = DoubleCheck.provider(new CategoryParamsProvider(marker, instance));
	}
	
	@Override
	public final void inject(ComponentCallbacks callbacks) {
		CategoriesFragment fragment = (CategoriesFragment) callbacks;
		fragment.injector = module.androidInjector();
		fragment.imageLoader = new ImageLoader(component.resourceProvider.get());
		// Resolved here, but the value is not used.
		Analytics analytics = component.sessionProvider.get();
		// pushModule is read twice, here and for the presenter; both get the same object only if
		// that provider is scoped.
		fragment.audioSession = component.pushModule.get();
		fragment.presenter = new CategoriesPresenter(
			itemProvider.get(),
			component.playlistUsageDao.get(),
			component.changedPlaylistsProvider.get(),
			component.pushModule.get(),
			component.uiSchedulerProvider.get());
	}
}
