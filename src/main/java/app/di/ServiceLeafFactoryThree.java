/*
 * Each get() builds a new VideoDetailSubcomponentFactory, which creates VideoSubcomponent
 * injectors for VideoOptionsFragment under this video player subcomponent.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryThree implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactoryThree(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new VideoDetailSubcomponentFactory(component.appComponent, component.self);
  }
}
