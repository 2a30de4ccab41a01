package di

/** [app.di.AppComponent] under the name its callers use. */
typealias AppComponent = app.di.AppComponent
