package zumba.com.syncplay.services

import android.content.Intent
import qualarel.com.zumbacommons.extensions.toResponseOrError
import b0.k_2
import ca.b0_2
import go.TokenDao

class LogoutService : k_2() {

    lateinit var tokenDao: TokenDao

    override fun onCreate() {
        super.onCreate()
        // Must run before b, which reads the lateinit tokenDao.
        b0_2.z(this)
    }

    override fun b(intent: Intent) {
        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        val firebaseToken = intent.getStringExtra(EXTRA_FIREBASE_TOKEN)
        // Both extras are required; if either is missing, no request is made.
        if (accessToken == null || firebaseToken == null) return
        val dao = tokenDao
        // The access token goes into a Bearer authorization value; the device token names the
        // notification registration to delete.
        dao.api.deleteNotificationToken("Bearer $accessToken", firebaseToken)
                .H(dao.ioScheduler)
                .w(dao.mainScheduler)
                .toResponseOrError()
                .toResponseOrError()
                .G {
                    stopSelf()
                }
    }

    companion object {
        const val DEFAULT_ID = 0
        const val EXTRA_ACCESS_TOKEN = "extra_access_token"
        const val EXTRA_FIREBASE_TOKEN = "extra_firebase_token"
    }
}
