package app.injection

/** The first version's name for [dagger.android.AndroidInjection] (injects an activity or fragment). */
typealias AppInitializer = dagger.android.AndroidInjection
