package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new factory.
 */
public final class PlaylistProviderFactory implements Provider<Object> {
   public final TrimActivityInjector source;

   public PlaylistProviderFactory(TrimActivityInjector source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // The source's fields are read at call time, not at construction.
      return new PlaylistSubcomponentFactory(this.source.appComponent, this.source.presenterProvider);
   }
}
