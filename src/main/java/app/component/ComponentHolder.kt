package app.component

/** The holder of the app-wide services under the name used by app.di.MediaControllerInjector. */
typealias ComponentHolder = appupdate.AppUpdateModule
