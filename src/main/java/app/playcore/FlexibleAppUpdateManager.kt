package app.playcore

/** Play Core's update-manager factory under the first commit's name (app.di.MediaControllerInjector). */
typealias FlexibleAppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory
