package app.injection

/** [dagger.android.HasAndroidInjector] under the name its callers use. */
typealias HasInjector = dagger.android.HasAndroidInjector
