package app.module

import android.app.Activity
import android.view.LayoutInflater
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The activity's LayoutInflater, read from the activity the injector holds.
 */
class LayoutInflaterFactory(val activityProvider: Provider<out Activity>) : Factory<LayoutInflater> {
    override fun get(): LayoutInflater = activityProvider.get().layoutInflater
}
