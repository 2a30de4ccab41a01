package app.di2

/** The app's module (app.modules.AppModule) under the name its callers use. */
typealias AppModule = app.modules.AppModule
