package app.download2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.velvetec.MusicStorageSettings
import rx.Scheduler
import session.AuthDependencies

/**
 * One class serving two bindings chosen by id: 0 builds MusicStorageSettings, any other id builds
 * AuthDependencies.
 */
class StorageSettingsFactory : Factory<Any> {

    constructor(module: DefaultSongsSupplier, contextProvider: Provider<*>) {
        this.id = 0
        this.dependency = module
        this.contextProvider = contextProvider
    }

    constructor(contextProvider: Provider<*>,
                uiSchedulerProvider: Provider<*>) {
        this.id = 1
        this.contextProvider = contextProvider
        this.dependency = uiSchedulerProvider
    }

    val id: Int

    val contextProvider: Provider<*>

    // the module for id 0, the scheduler provider for id 1
    val dependency: Any

    override fun get(): Any {
        when (this.id) {
            0 -> return createStorageSettings(dependency as DefaultSongsSupplier, contextProvider.get() as Context)
            else -> return AuthDependencies((contextProvider.get() as Context), ((dependency as Provider<*>).get() as Scheduler))
        }
    }

    companion object {

        fun createStorageSettings(module: DefaultSongsSupplier, context: Context): MusicStorageSettings {
            // getExternalFilesDir returns null when shared storage is unavailable, so the first
            // path may be null; the internal files dir is always given.
            return MusicStorageSettings(context.getExternalFilesDir(null)?.absolutePath, context.filesDir.absolutePath)
        }
    }
}
