package app.di2

/** The first commit's name for the app's module (app.modules.AppModule). */
typealias AppModule = app.modules.AppModule
