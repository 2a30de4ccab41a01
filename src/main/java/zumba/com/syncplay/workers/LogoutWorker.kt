/*
 * Removes a push notification token on the server as a background work item: startWork reads both
 * tokens from the input data, sends the delete request through the repository's api and
 * schedulers, and completes the returned future once the mapped response arrives. The subscription
 * is kept in disposables so that onStopped can drop it.
 */
package zumba.com.syncplay.workers

import rx.subscriptions.CompositeSubscription
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.common.util.concurrent.ListenableFuture
import app.repository.TokenSyncManager
import ui.requireTag

class LogoutWorker(context: Context, workerParams: WorkerParameters, private val tokenDao: TokenSyncManager) : ListenableWorker(context, workerParams) {

    /**
     * Holds the request subscription, which onStopped clears so a stopped worker stops listening.
     */
    val disposables = CompositeSubscription()

    override fun onStopped() {
        disposables.clear()
    }

    override fun startWork(): ListenableFuture<Result> {
        // Both keys must be present; if either is null the work fails at once, with no request
        // sent.
        val accessToken = inputData.getString("extra_access_token")
        val firebaseToken = inputData.getString("extra_firebase_token")

        return SettableFuture.create<Result>().apply {
            if (accessToken != null && firebaseToken != null) {
                // The access token is sent as a bearer header, so "abc" becomes "Bearer abc"; each
                // emitted response is mapped to success and set on the future.
                tokenDao.api
                        .deleteNotificationToken("Bearer $accessToken", firebaseToken)
                        .subscribeOn(tokenDao.subscribeScheduler)
                        .observeOn(tokenDao.observeScheduler)
                        .toResponseOrError()
                        .doOnError { it.printStackTrace() }
                        .toResponseOrError()
                        .map { Result.success() }
                        .subscribe(this::set)
                        .addTo(disposables)
            } else {
                "LogoutWorker".requireTag()
                set(Result.failure())
            }
        }
    }
}
