package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new PlaybackFragmentFactory carrying this component's module and self.
 */
public final class ActivityLeafFactorySix implements Provider2<Object> {
  public final PlaybackSubcomponentImpl component;

  public ActivityLeafFactorySix(PlaybackSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PlaybackFragmentFactory(
        component.appComponent,
        component.module,
        component.self);
  }
}
