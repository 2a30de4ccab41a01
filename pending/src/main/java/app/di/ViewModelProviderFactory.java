package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new factory.
 */
public final class ViewModelProviderFactory implements Provider<Object> {
   public final SwitchDeviceComponent source;

   public ViewModelProviderFactory(SwitchDeviceComponent source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // The source's fields are read at call time, not when this object is built.
      return new SwitchDeviceInjectorFactory(this.source.appComponent, this.source.subcomponentModule);
   }
}
