/*
 * A Provider whose get() returns a new VideoSubcomponentBuilder, bound to the wrapped video player
 * subcomponent and its AppComponent, on every call.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentProviderFactory implements Provider<Object> {
  public final VideoPlayerSubcomponentImpl component;

  public ComponentProviderFactory(VideoPlayerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new VideoSubcomponentBuilder(
                    component.appComponent,
                    component.self);
  }
}
