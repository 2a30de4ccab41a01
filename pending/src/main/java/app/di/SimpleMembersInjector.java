package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import settings.SettingsFragment;

public final class SimpleMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent component;
  public final MainActivityInjector module;
  
  public SimpleMembersInjector(AppComponent component_, MainActivityInjector module_) {
     component = component_;
	 module = module_;
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
  	// Any type but SettingsFragment throws ClassCastException. Only the injector and session are
  	// set here.
  	SettingsFragment fragment = (SettingsFragment) callbacks;
  	fragment.injector = module.androidInjector();
	fragment.session = component.sessionProvider.get();
  }
}
