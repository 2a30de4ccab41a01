package injection

/** The first commit's name for [dagger.android.HasAndroidInjector]. */
typealias HasInjector = dagger.android.HasAndroidInjector
