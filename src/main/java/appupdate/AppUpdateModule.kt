package appupdate

import app.di2.AppDependencies

/**
 * The app-update screens' dependencies, set by the App at start.
 */
object AppUpdateModule {
    lateinit var component: AppDependencies
}
