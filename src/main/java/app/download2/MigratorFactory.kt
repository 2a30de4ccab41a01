package app.download2

import app.registry.DownloadRegistry
import dagger.internal.Factory

/**
 * Provides the registry through which the download manager is found once it is built (see
 * DownloadManagerFactory, which hands each new manager a fresh one).
 */
class MigratorFactory : Factory<Any> {

    override fun get(): Any = DownloadRegistry()
}
