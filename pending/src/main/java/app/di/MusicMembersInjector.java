package app.di;

import android.content.ComponentCallbacks;

import mirorix.MusicArgProvider;
import mirorix.MiroRixFragment;
import mirorix.MiroRixPresenter;

import zumba.com.syncplay.api.model.Music;

public final class MusicMembersInjector implements dagger.android.a_2 {
	public final AppComponent component;
	public final ServiceModule moduleProvider;
	public final V9.d_2<Music> musicProvider;
  
	/**
	 * The fragment given here feeds the Music provider, so this injector serves that one fragment.
	 * The provider is built once and reused by every injection.
	 */
	public MusicMembersInjector(AppComponent component, ServiceModule module, MiroRixFragment.Companion marker, MiroRixFragment item) {
		this.moduleProvider = module;
		this.component = component;
		V9.c_2 instance = V9.c_2.a(item);
		musicProvider = V9.a_2.a(new MusicArgProvider(marker, instance));
	}
	
	@Override
	public final void b(ComponentCallbacks callbacks) {
		// Any other callback type throws ClassCastException.
		MiroRixFragment fragment = (MiroRixFragment) callbacks;
		fragment.injector = moduleProvider.createInjector();
		fragment.analytics = component.sessionProvider.get();
		fragment.uiScheduler = component.ioSchedulerProvider.get();
		fragment.presenter = new MiroRixPresenter(
			component.categoryProvider.get(),
			musicProvider.get());
	}
}
