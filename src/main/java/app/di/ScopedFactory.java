/*
 * Provider that builds a new PlaylistSubcomponentBuilder on each get from the parent
 * MainActivityComponent's appComponent and its self reference.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedFactory implements Provider<Object> {
  public final MainActivityComponent parent;

  public ScopedFactory(MainActivityComponent parent) {
    this.parent = parent;
  }

  @Override
  public final Object get() {
    return new PlaylistSubcomponentBuilder(parent.appComponent, parent.self);
  }
}
