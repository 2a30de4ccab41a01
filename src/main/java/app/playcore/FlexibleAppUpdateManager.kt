package app.playcore

/** Play Core's update-manager factory under the name used by app.di.MediaControllerInjector. */
typealias FlexibleAppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory
