package go

/** The first commit's name (zumba.com.syncplay.services.LogoutService) for [app.repository.TokenSyncManager]. */
typealias TokenDao = app.repository.TokenSyncManager
