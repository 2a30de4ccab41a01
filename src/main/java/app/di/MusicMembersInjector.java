/*
 * Injects a MiroRixFragment. Its Music argument is derived from the fragment through a memoized
 * provider, and its presenter is built from that Music and the app component's playlist DAO.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import mirorix.MusicArgProvider;
import mirorix.MiroRixFragment;
import mirorix.MiroRixPresenter;

import zumba.com.syncplay.api.model.Music;

public final class MusicMembersInjector implements AndroidInjector<ComponentCallbacks> {
	public final AppComponent component;
	public final ServiceModule moduleProvider;
	public final Provider<Music> musicProvider;
  
	public MusicMembersInjector(AppComponent component, ServiceModule module, MiroRixFragment.Companion marker, MiroRixFragment item) {
		this.moduleProvider = module;
		this.component = component;
		InstanceFactory instance = (InstanceFactory) InstanceFactory.create(item);
		// Wrapped in DoubleCheck, so MusicArgProvider runs once and every later inject reuses the
		// same Music.
		musicProvider = DoubleCheck.provider(new MusicArgProvider(marker, instance));
	}
	
	@Override
	public final void inject(ComponentCallbacks callbacks) {
		MiroRixFragment fragment = (MiroRixFragment) callbacks;
		// The child injector comes from the service module, not from the activity component used
		// by the other fragment injectors.
		fragment.childFragmentInjector = moduleProvider.createInjector();
		fragment.analytics = component.sessionProvider.get();
		fragment.uiScheduler = component.uiSchedulerProvider.get();
		fragment.presenter = new MiroRixPresenter(
			component.playlistUsageDao.get(),
			musicProvider.get());
	}
}
