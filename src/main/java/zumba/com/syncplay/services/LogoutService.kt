/*
 * Background job that removes a push notification token on the server. The caller passes an access
 * token and a Firebase token as intent extras. The request runs on the dao's network scheduler and
 * is observed on its UI scheduler. The service stops itself once a result arrives.
 */
package zumba.com.syncplay.services

import android.content.Intent
import qualarel.com.zumbacommons.extensions.toResponseOrError
import androidx.core.app.JobIntentService
import go.TokenDao
import dagger.android.AndroidInjection
import javax.inject.Inject

class LogoutService : JobIntentService() {

    @Inject
    lateinit var tokenDao: TokenDao

    override fun onCreate() {
        super.onCreate()
        // Must run before onHandleWork, which reads the lateinit tokenDao.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        val firebaseToken = intent.getStringExtra(EXTRA_FIREBASE_TOKEN)
        // Both extras are required; if either is missing the job ends without any network call.
        if (accessToken == null || firebaseToken == null) return
        val dao = tokenDao
        // The access token goes in as a Bearer credential, and the Firebase token names the
        // registration to delete.
        dao.api.deleteNotificationToken("Bearer $accessToken", firebaseToken)
                .subscribeOn(dao.networkScheduler)
                .observeOn(dao.uiScheduler)
                .toResponseOrError()
                .toResponseOrError()
                .subscribe {
                    stopSelf()
                }
    }

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Callers must put both tokens under these keys or the job skips the request.
         */
        const val EXTRA_ACCESS_TOKEN = "extra_access_token"
        const val EXTRA_FIREBASE_TOKEN = "extra_firebase_token"
    }
}
