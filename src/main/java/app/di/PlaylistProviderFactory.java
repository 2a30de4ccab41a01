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
      // TrimActivity's MiniPlayerFragment (its map's SharedDialogFragment entry): children resolve through the
      // activity's map.
      return new MiniPlayerInjectorFactory(this.source.appComponent, this.source::androidInjector);
   }
}
