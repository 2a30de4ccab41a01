package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new factory.
 */
public final class ViewModelProviderFactory implements Provider<Object> {
   public final ActivityInjectorModule source;

   public ViewModelProviderFactory(ActivityInjectorModule source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // The source's fields are read at call time, not when this object is built.
      // MiniPlayerFragment under OtherDevicePlayingActivity: its children resolve through the source's map.
      return new MiniPlayerInjectorFactory(this.source.component, this.source.self::createActivityInjector);
   }
}
