/*
 * Each get() builds a new ProfileComponentBuilder from the video player subcomponent's app
 * component and self reference; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryEleven implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactoryEleven(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProfileComponentBuilder(component.appComponent, component.self);
  }
}
