/*
 * Serves two bindings, and the constructor used fixes the id. Id 0 builds MusicStorageSettings
 * from the context's external and internal files directories. Any other id builds AuthDependencies
 * from the context and the provided work scheduler. Both constructors store the context provider,
 * and dependency holds whatever the chosen binding needs.
 */
package app.download2

import android.content.Context
import binding.BindingFactory
import binding.BindingProvider
import app.velvetec.MusicStorageSettings
import scheduling.WorkScheduler
import session.AuthDependencies

class StorageSettingsFactory : BindingFactory<Any> {

    /**
     * Id 0 stores the module itself as the dependency.
     */
    constructor(module: DefaultSongsSupplier, contextProvider: BindingProvider<*>) {
        this.id = 0
        this.dependency = module
        this.contextProvider = contextProvider
    }

    /**
     * Id 1 stores the scheduler provider as the dependency, resolved only when get() runs.
     */
    constructor(contextProvider: BindingProvider<*>,
                uiSchedulerProvider: BindingProvider<*>) {
        this.id = 1
        this.contextProvider = contextProvider
        this.dependency = uiSchedulerProvider
    }

    val id: Int

    val contextProvider: BindingProvider<*>

    // the module for id 0, the scheduler provider for id 1
    val dependency: Any

    /**
     * The casts in each branch depend on the constructor used; they fail if the providers yield
     * other types.
     */
    override fun get(): Any {
        when (this.id) {
            0 -> return createStorageSettings(dependency as DefaultSongsSupplier, contextProvider.get() as Context)
            else -> return AuthDependencies((contextProvider.get() as Context), ((dependency as BindingProvider<*>).get() as WorkScheduler))
        }
    }

    companion object {

        fun createStorageSettings(module: DefaultSongsSupplier, context: Context): MusicStorageSettings {
            // getExternalFilesDir returns null when shared storage is unavailable, so the external
            // path can be null, while the internal files path is always set.
            return MusicStorageSettings(context.getExternalFilesDir(null)?.absolutePath, context.filesDir.absolutePath)
        }
    }
}
