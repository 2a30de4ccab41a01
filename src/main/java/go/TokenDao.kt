package go

/** [app.repository.TokenSyncManager] under the name used by zumba.com.syncplay.services.LogoutService. */
typealias TokenDao = app.repository.TokenSyncManager
