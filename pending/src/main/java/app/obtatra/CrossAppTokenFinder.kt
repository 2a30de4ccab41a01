package app.obtatra

import X7.o_2
import android.content.Context
import android.content.Intent
import app.di.PlaylistInjectorImpl2
import login.AuthStateManager

class CrossAppTokenFinder(
    val context: Context
) {

    val verifier = TokenValidityChecker()
    val appsToQuery: ArrayList<AppInfo> =
        context.packageManager.queryIntentServices(Intent("com.meldetor.ipc.token"), 0)
            .filter { it.serviceInfo?.packageName?.startsWith("com.meldetor.") == true }
            .map { AppInfo(it.serviceInfo.packageName) } as ArrayList<AppInfo>
    lateinit var appsToQueryIterator: Iterator<AppInfo>
    var callback: o_2? = null
    var currentConnection: AppTokenConnection? = null

    fun queryNextApp() {
        if (appsToQueryIterator.hasNext()) {
            val app = appsToQueryIterator.next()
            currentConnection?.unbindSafely()
            val finder = PlaylistInjectorImpl2(this, app)
            val connection = AppTokenConnection(context, app, finder)
            val intent = Intent("com.meldetor.ipc.token")
                .setPackage(connection.appToQuery.packageName)
            val serviceInfo = context.packageManager.resolveService(intent, 0)
            var bound = false
            if (serviceInfo != null) {
                try {
                    bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                } catch (ignore: SecurityException) {
                }
            }
            if (!bound) {
                queryNextApp()
            }
            currentConnection = connection
        } else {
            val cb = callback
            if (cb != null) {
                val auth = cb.a as AuthStateManager
                auth.logger.info("CrossAppLogin", "No token available from other apps")
                val success = cb.b as na.a_2.a_3
                success.b(S2.c_2.a)
            }
        }
    }

    interface TokenFinderCallback {
        fun onTokenFound()
        fun onFailure()
    }
}
