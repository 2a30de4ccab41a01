package app.component

/** The holder of the app-wide services under the first commit's name (app.di.MediaControllerInjector). */
typealias ComponentHolder = appupdate.AppUpdateModule
