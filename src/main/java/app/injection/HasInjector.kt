package app.injection

/** The first version's name for [dagger.android.HasAndroidInjector]. */
typealias HasInjector = dagger.android.HasAndroidInjector
