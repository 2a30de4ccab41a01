package di

/** The first commit's name for [app.di.AppComponent]. */
typealias AppComponent = app.di.AppComponent
