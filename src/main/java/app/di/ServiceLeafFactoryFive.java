/*
 * Each get() builds a new PresenterInjectorFactory from the video player subcomponent's app
 * component and self reference; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryFive implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactoryFive(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PresenterInjectorFactory(component.appComponent, component.self);
  }
}
