package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.trim.TrimActivity;

/**
 * Creates TrimActivity injectors. A new Companion module is built for each activity.
 */
public final class TrimComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;

   public TrimComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      TrimActivity activity = (TrimActivity) callbacks;
      TrimActivity.Companion module = new TrimActivity.Companion();
      // The activity is passed through so the injector can draw values from it.
      return new TrimActivityInjector(this.appComponent, module, activity);
   }
}
