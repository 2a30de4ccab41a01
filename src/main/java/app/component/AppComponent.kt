package app.component

/** The app-wide services holder ([app.di2.AppDependencies]) under the name its callers use. */
typealias AppComponent = app.di2.AppDependencies
