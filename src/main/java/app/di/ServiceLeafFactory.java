/*
 * Each get() builds a new PlaylistInjectorFactory from the video player subcomponent's app
 * component and self reference; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactory implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactory(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PlaylistInjectorFactory(component.appComponent, component.self);
  }
}
