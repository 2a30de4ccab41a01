package app.di;

import android.content.ComponentCallbacks;

import app.imageloading.ImageLoader;
import categories.CategoryParams;
import categories2.CategoriesFragment;
import categories2.CategoriesPresenter;
import categories2.CategoryParamsProvider;
import player.analytics.Analytics;

public final class FeatureMembersInjector implements dagger.android.a_2 {
	public final AppComponent component;
	public final ActivityComponent module;
	public final V9.d_2<CategoryParams> itemProvider;
  
	/**
	 * Category params come from the fragment given here, so this injector belongs to that
	 * fragment. The provider is built once, not once per injection.
	 */
	public FeatureMembersInjector(AppComponent component, ActivityComponent module, CategoriesFragment.Marker marker, CategoriesFragment item) {
		this.module = module;
		this.component = component;
		V9.c_2 instance = V9.c_2.a(item);
		itemProvider = V9.a_2.a(new CategoryParamsProvider(marker, instance));
	}
	
	@Override
	public final void b(ComponentCallbacks callbacks) {
		CategoriesFragment fragment = (CategoriesFragment) callbacks;
		fragment.injector = module.androidInjector();
		fragment.imageLoader = new ImageLoader(component.resourceProvider.get());
		// Resolved here, but the value is not used.
		Analytics analytics = component.sessionProvider.get();
		// pushModule is read twice. The fragment and the presenter share one object only if that
		// provider returns the same one.
		fragment.audioSession = component.pushModule.get();
		fragment.presenter = new CategoriesPresenter(
			itemProvider.get(),
			component.ratingProvider.get(),
			component.categoryProvider.get(),
			component.pushModule.get(),
			component.ioSchedulerProvider.get());
	}
}
