/*
 * Each get() builds a new ArticleInjectorFactory from the video player subcomponent's app
 * component and self reference; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryEight implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ServiceLeafFactoryEight(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ArticleInjectorFactory(component.appComponent, component.self);
  }
}
