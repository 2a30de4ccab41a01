/*
 * Casts the incoming callbacks to SelectCategoryMediaActivity and hands back a new
 * SelectCategoryMediaActivityInjector built from the app component alone, so the activity instance
 * is never passed to the injector.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity;

/**
 * The app component's factory for SelectCategoryMediaActivity: a new activity injector per call.
 */
public final class SelectCategoryMediaSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;

   public SelectCategoryMediaSubcomponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The cast enforces that only SelectCategoryMediaActivity reaches this factory; any other
      // type throws ClassCastException here.
      SelectCategoryMediaActivity activity = (SelectCategoryMediaActivity) callbacks;
      return new SelectCategoryMediaActivityInjector(this.appComponent);
   }
}
