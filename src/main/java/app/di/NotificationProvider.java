/*
 * Provider that builds a new QuickTipSubcomponentFactory on each get, passing the parent
 * MainActivityComponent's appComponent and its self reference.
 */
package app.di;

import javax.inject.Provider;

public final class NotificationProvider implements Provider<Object> {
  public final MainActivityComponent parent;

  public NotificationProvider(MainActivityComponent parent) {
    this.parent = parent;
  }

  @Override
  public final Object get() {
    return new QuickTipSubcomponentFactory(parent.appComponent, parent.self);
  }
}
