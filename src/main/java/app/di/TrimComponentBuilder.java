/*
 * Returns a new TrimActivityInjector for each TrimActivity, built from the stored AppComponent,
 * TrimActivity.Companion and the activity.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.trim.TrimActivity;

/**
 * Creates TrimActivity injectors. The activity class's Companion serves as the module.
 */
public final class TrimComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;

   public TrimComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // A non-TrimActivity argument throws ClassCastException here.
      TrimActivity activity = (TrimActivity) callbacks;
      TrimActivity.Companion module = TrimActivity.Companion;
      // The raw cast fits the injector to the declared return type; the warnings it raises are
      // what the annotation above suppresses.
      return (AndroidInjector) new TrimActivityInjector(this.appComponent, module, activity);
   }
}
