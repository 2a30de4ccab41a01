/*
 * Builds a download client instance from library defaults and a shared set of modules. get() first
 * builds settings from the defaults and a storage resolver over the app's temp directory. Under
 * the registry lock it then reuses the modules stored for "LibGlobalFetchLib", or builds them once
 * and stores them: worker handler, migrated database, download and group sources, coordinator and
 * listener hub. Each call retains the handler before the instance is assembled from the chosen
 * modules.
 */
package app.download2

import android.content.Context
import binding.BindingFactory
import binding.BindingProvider
import fetchcoordination.DownloadCoordinator
import fetchcore.FetchSettings
import fetchdb.DatabaseWrapper
import fetchdb.DownloadDatabase
import fetchdefaults.FetchDefaultValues
import fetchmigrations.SchemaUpgrade
import fetchmigrations.SchemaUpgrade1to2
import fetchmigrations.SchemaUpgrade2to3
import fetchmigrations.SchemaUpgrade3to4
import fetchmigrations.SchemaUpgrade4to5
import fetchmigrations.SchemaUpgrade5to6
import fetchmigrations.SchemaUpgrade6to7
import fetchmodules.FetchInstance
import fetchmodules.FetchModuleRegistry
import fetchmodules.ListenerHub
import fetchmodules.SettingsState
import fetchproviders.DownloadsSource
import fetchproviders.GroupsSource
import fetchutil.ContextStorageResolver
import fetchutil.FetchFiles
import fetchutil.WorkerHandler

/**
 * The module parameter is only accepted; get() uses only the context provider and the global
 * default values.
 */
class FetchInstanceFactory(module: DefaultSongsSupplier, val contextProvider: BindingProvider<Context>) : BindingFactory<Any> {

    override fun get(): Any {
        val context = contextProvider.get()
        val appContext = context.applicationContext
        val downloader = FetchDefaultValues.downloader
        val logger = FetchDefaultValues.logger
        val fileServerDownloader = FetchDefaultValues.fileServerDownloader
        val storageResolver = ContextStorageResolver(appContext, FetchFiles.tempDirectory(appContext))
        val prioritySort = FetchDefaultValues.prioritySort
        // the default logger keeps the library tag until it gets the namespace
        val fetchLogger = logger!!
        if (fetchLogger.tag == "fetch2") {
            fetchLogger.tag = "LibGlobalFetchLib"
        }
        // A new settings object is built on every call, even when the shared modules already
        // exist.
        val settings = FetchSettings(appContext, downloader, fetchLogger, fileServerDownloader, storageResolver, prioritySort)
        // modules are shared per namespace and built only once
        val modules = synchronized(FetchModuleRegistry.lock) {
            val holders = FetchModuleRegistry.holders
            // Both the lookup and the store below use the same namespace key, so every call after
            // the first takes the reuse branch.
            val holder = holders["LibGlobalFetchLib"]
            val namespaceModules = if (holder != null) {
                FetchModuleRegistry.Modules(settings, holder.handler, holder.database, holder.downloadsSource, holder.groupsSource, holder.uiHandler, holder.coordinator, holder.listenerHub)
            } else {
                val handler = WorkerHandler()
                val settingsState = SettingsState()
                // The steps run in ascending order and each one's target version is the next one's
                // start, so the chain goes from version 1 to 7.
                val migrations = arrayOf<SchemaUpgrade>(SchemaUpgrade1to2(1, 2), SchemaUpgrade2to3(2, 3), SchemaUpgrade3to4(3, 4), SchemaUpgrade4to5(4, 5),
                        SchemaUpgrade5to6(5, 6), SchemaUpgrade6to7(6, 7))
                // The database gets its own resolver over the same temp directory instead of
                // sharing the settings' one.
                val databaseStorageResolver = ContextStorageResolver(appContext, FetchFiles.tempDirectory(appContext))
                val database = DownloadDatabase(appContext, fetchLogger, migrations, settingsState, databaseStorageResolver)
                val databaseWrapper = DatabaseWrapper(database)
                val downloadsSource = DownloadsSource(databaseWrapper)
                val coordinator = DownloadCoordinator()
                val groupsSource = GroupsSource(downloadsSource)
                val uiHandler = FetchModuleRegistry.mainHandler
                val listenerHub = ListenerHub(groupsSource, downloadsSource, uiHandler)
                val newModules = FetchModuleRegistry.Modules(settings, handler, databaseWrapper, downloadsSource, groupsSource, uiHandler, coordinator, listenerHub)
                // The holder keeps the network state taken from the newly built modules, so later
                // calls reuse it along with the rest.
                holders["LibGlobalFetchLib"] = FetchModuleRegistry.Holder(handler, databaseWrapper, downloadsSource, groupsSource, uiHandler, coordinator, listenerHub, newModules.networkState)
                newModules
            }
            // Runs on both branches while the lock is still held, so every instance handed out
            // adds one retain on the shared handler.
            namespaceModules.handler.retain()
            namespaceModules
        }
        val fetchSettings = modules.settings
        return FetchInstance(fetchSettings.namespace, fetchSettings, modules.handler, modules.uiHandler, modules.requestHandler, fetchSettings.logger, modules.listenerHub, modules.database)
    }
}
