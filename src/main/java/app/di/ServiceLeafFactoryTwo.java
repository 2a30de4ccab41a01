/*
 * Each get() builds a new ReviewComponentBuilder from the video player subcomponent's app
 * component and self reference; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryTwo implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactoryTwo(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ReviewComponentBuilder(component.appComponent, component.self);
  }
}
