package maintenance

/** The maintenance-mode stream (maintenanceActive) under the name LoginActivity imports. */
typealias MaintenanceManager = app.cache.playservices.SyncInterceptorStream
