package app.di;

import javax.inject.Provider;

public final class FragmentFactory implements Provider2<Object> {
  public final MainSubcomponent mainSubcomponent;

  public FragmentFactory(MainSubcomponent mainSubcomponent) {

    this.mainSubcomponent = mainSubcomponent;
  }

  /**
   * Each call builds a new ActivityInjectorFactory and reads mainSubcomponent's fields at call
   * time.
   */
  @Override
  public final Object get() {
    return new ActivityInjectorFactory(mainSubcomponent.mainActivityInjector, mainSubcomponent.module, mainSubcomponent.selfRef);
  }
}
