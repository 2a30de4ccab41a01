package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new PlaybackChildFactory carrying this component's module and self.
 */
public final class ActivityLeafFactoryNine implements Provider2<Object> {
  public final PlaybackSubcomponentImpl component;

  public ActivityLeafFactoryNine(PlaybackSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PlaybackChildFactory(
        component.appComponent,
        component.module,
        component.self);
  }
}
