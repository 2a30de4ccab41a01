package injection

/** [dagger.android.DaggerApplication] under the name its callers use. */
typealias InjectingApplication = dagger.android.DaggerApplication
