/*
 * Populates a SettingsFragment's fields, taking its child injector from the activity-level
 * component and its session from the app-level provider.
 */
package app.di;

import android.content.ComponentCallbacks;

import settings.SettingsFragment;

public final class SimpleMembersInjector implements dagger.android.a_2 {
  public final AppComponent component;
  public final ActivityComponent module;
  
  public SimpleMembersInjector(AppComponent component_, ActivityComponent module_) {
     component = component_;
	 module = module_;
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
  	// Any other callbacks type fails here with a ClassCastException.
  	SettingsFragment fragment = (SettingsFragment) callbacks;
  	fragment.injector = module.androidInjector();
	fragment.session = component.sessionProvider.get();
  }
}
