package app.di;

import javax.inject.Provider;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

public final class EmptyFactory implements Provider<Object> {
  public EmptyFactory() {
  }

  @Override
  public final Object get() {
    // Each call returns a new factory. This provider keeps no state.
    // TipFragment's factory: the fragment injects no fields, so its injector does nothing.
    return (AndroidInjector.Factory<ComponentCallbacks>) instance -> target -> { };
  }
}
