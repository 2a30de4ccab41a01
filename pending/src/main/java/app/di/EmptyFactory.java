package app.di;

import javax.inject.Provider;

public final class EmptyFactory implements Provider<Object> {
  public EmptyFactory() {
  }

  @Override
  public final Object get() {
    // Each call returns a new QuickTipsFactory. This provider keeps no state.
    return new QuickTipsFactory();
  }
}
