package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new child factory.
 */
public final class ViewModelProviderFactoryF implements Provider<Object> {
   public final SwitchDeviceComponent source;

   public ViewModelProviderFactoryF(SwitchDeviceComponent source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // The source's fields are read at call time, not at construction.
      return new SwitchDeviceChildInjectorFactory(this.source.appComponent, this.source.subcomponentModule);
   }
}
