package app.modules

/**
 * The app-level Dagger module. Its bindings are built by the factories in app.di2 and by
 * app.di.AppComponent; the factories take it as their module argument.
 */
class AppModule
