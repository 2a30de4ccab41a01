/*
 * Builds a MusicMembersInjector per MiroRixFragment from the stored AppComponent, a RecordModule
 * parent and MiroRixFragment.Companion; the second constructor adapts a MainActivityInjector into
 * that RecordModule.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import mirorix.MiroRixFragment;

/**
 * Creates MiroRixFragment (music options sheet) injectors under a RecordModule or MainActivityInjector
 * parent, whose map the fragment's children use.
 */
public final class ReviewComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final RecordModule parentComponent;

   public ReviewComponentBuilder(AppComponent appComponent, RecordModule parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   public ReviewComponentBuilder(AppComponent appComponent, MainActivityInjector parentComponent) {
      this.appComponent = appComponent;
      // Binds parentComponent now, so null throws NullPointerException here; androidInjector()
      // runs each time the RecordModule is invoked.
      this.parentComponent = parentComponent::androidInjector;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      MiroRixFragment fragment = (MiroRixFragment) callbacks;
      // Read from a static field on each call rather than created, unlike the per-fragment modules
      // elsewhere.
      MiroRixFragment.Companion module = MiroRixFragment.Companion;
      return new MusicMembersInjector(this.appComponent, this.parentComponent, module, fragment);
   }
}
