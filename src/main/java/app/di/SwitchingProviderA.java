package app.di;

import javax.inject.Provider;
import dagger.android.AndroidInjector;


/**
 * One class serves two bindings, chosen by id. Id 0 needs an AppComponent delegate, and any other
 * id needs an ActivityComponent.
 */
public final class SwitchingProviderA implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderA(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      // Every call returns a new factory. If the delegate type does not match the id, the cast
      // fails.
      // Id 0 (an app-level activity factory, ActivitySubcomponentFactory over the AppComponent) is not
      // kept: its target is not part of this app and nothing builds that id, so
      // the delegate must be a MainActivityInjector.
      ActivityComponent activityComponent = (ActivityComponent) this.delegate;
      return new PlayerComponentBuilder(activityComponent.appComponent, activityComponent.self);
   }
}
