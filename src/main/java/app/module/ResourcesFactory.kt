package app.module

import android.app.Activity
import android.content.res.Resources
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The activity's Resources, read from the activity the injector holds.
 */
class ResourcesFactory(val activityProvider: Provider<out Activity>) : Factory<Resources> {
    override fun get(): Resources = activityProvider.get().resources
}
