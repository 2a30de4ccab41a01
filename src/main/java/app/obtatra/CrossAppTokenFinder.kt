/*
 * Looks for a login token held by other installed apps by asking each app's token service in turn.
 * requestLoginState stores the auth manager and emitter in callback, resets the iterator and
 * starts queryNextApp. The connection, MessageHandler and the validity checker call queryNextApp
 * again after each failure, so the search moves forward one bound app at a time. When the list
 * runs out, the emitter receives LoginState.None.
 */
package app.obtatra

import android.content.Context
import android.content.Intent
import io.reactivex.SingleEmitter
import login.AuthStateManager
import loginstate.LoginState

class CrossAppTokenFinder(
    val context: Context
) {

    val verifier = TokenValidityChecker()
    /**
     * Built once, at construction, from the services that answer the token action and whose
     * package has the shared prefix. The order is whatever the package manager returns.
     */
    val appsToQuery: ArrayList<AppInfo> =
        context.packageManager.queryIntentServices(Intent("com.meldetor.ipc.token"), 0)
            .filter { it.serviceInfo?.packageName?.startsWith("com.meldetor.") == true }
            .map { AppInfo(it.serviceInfo.packageName) } as ArrayList<AppInfo>
    /**
     * Assigned by requestLoginState. Reading it earlier throws, and the connection's send-failure
     * path reads it.
     */
    lateinit var appsToQueryIterator: Iterator<AppInfo>
    /**
     * Holds the logger's owner and the emitter that receives the single result; it stays null
     * until requestLoginState runs.
     */
    var callback: Pair<AuthStateManager, SingleEmitter<LoginState>>? = null
    var currentConnection: AppTokenConnection? = null

    /**
     * Asks the other apps one by one for a token; the emitter gets the first valid one, or
     * LoginState.None when no app has one.
     */
    fun requestLoginState(auth: AuthStateManager, emitter: SingleEmitter<LoginState>) {
        callback = Pair(auth, emitter)
        appsToQueryIterator = appsToQuery.iterator()
        queryNextApp()
    }

    fun queryNextApp() {
        if (appsToQueryIterator.hasNext()) {
            val app = appsToQueryIterator.next()
            // Unbinds the previous app before binding the next, so one earlier connection at most
            // is still open.
            currentConnection?.unbindSafely()
            val finder = AppTokenRequest(this, app)
            val connection = AppTokenConnection(context, app, finder)
            val intent = Intent("com.meldetor.ipc.token")
                .setPackage(connection.appToQuery.packageName)
            val serviceInfo = context.packageManager.resolveService(intent, 0)
            // An app is skipped by recursing to the next one when its service can't be resolved,
            // bindService returns false, or binding throws SecurityException.
            var bound = false
            if (serviceInfo != null) {
                try {
                    bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                } catch (ignore: SecurityException) {
                }
            }
            if (!bound) {
                queryNextApp()
                return
            }
            // Only a successful bind is recorded, so the next call unbinds this one.
            currentConnection = connection
        } else {
            val cb = callback
            // Without a stored callback, an exhausted list ends silently.
            if (cb != null) {
                val auth = cb.first
                auth.logger.info("CrossAppLogin", "No token available from other apps")
                val success = cb.second
                success.onSuccess(LoginState.None)
            }
        }
    }

    interface TokenFinderCallback {
        fun onTokenFound()
        fun onFailure()
    }
}
