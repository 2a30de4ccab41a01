package injection

/** The first commit's name for [dagger.android.DaggerApplication]. */
typealias InjectingApplication = dagger.android.DaggerApplication
