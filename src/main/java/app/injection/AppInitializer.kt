package app.injection

/** [dagger.android.AndroidInjection] (injects an activity or fragment) under the name its callers use. */
typealias AppInitializer = dagger.android.AndroidInjection
