package app.download2

import android.content.Context
import binding.BindingFactory
import binding.BindingProvider
import di.AppModule

/**
 * Two bindings chosen by id: 0 yields DownloadPermissionChecker, any other id the app module itself.
 */
class PermissionFactory : BindingFactory<Any> {

    constructor(module: DefaultSongsSupplier, contextProvider: BindingProvider<*>) {
        this.id = 0
        this.dependency = contextProvider
    }

    constructor(appModule: AppModule) {
        this.id = 1
        this.dependency = appModule
    }

    // the context provider for id 0, the app module for id 1
    val dependency: Any

    val id: Int

    override fun get(): Any {
        when (this.id) {
            0 -> {
                // the context is only required to be available
                (dependency as BindingProvider<*>).get() as Context
                return DownloadPermissionChecker()
            }
            else -> return dependency as AppModule
        }
    }
}
