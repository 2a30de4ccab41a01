package app.di;

import dagger.android.DispatchingAndroidInjector;

/**
 * The activity component that the fragment injectors and their factories are typed against.
 * MainActivityInjector is its implementation. The injectors read appComponent and self from it and
 * call androidInjector() to give their fragments a child injector.
 */
public abstract class ActivityComponent {
  public final AppComponent appComponent;

  /** The same object as this; the switching providers hand it to the factories they build. */
  public final ActivityComponent self = this;

  protected ActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /** Builds a new injector over the activity's fragment injector map on each call. */
  public abstract DispatchingAndroidInjector<Object> androidInjector();
}
