package app.component

/** The first version's name for the app-wide services holder, [app.di2.AppDependencies]. */
typealias AppComponent = app.di2.AppDependencies
