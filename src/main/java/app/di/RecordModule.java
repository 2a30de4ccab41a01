package app.di;

/**
 * The parent component of the PlaylistVideoOptionsFragment and MiroRixFragment injectors.
 * VideoPlayerSubcomponentImpl implements it; ReviewComponentBuilder adapts MainActivityInjector.
 */
public interface RecordModule extends ServiceModule {
}
