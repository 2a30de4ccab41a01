/*
 * Token service connection that also keeps the app it queries.
 */
package app.obtatra

import android.content.Context

class AppTokenConnection(
    context: Context,
    val appToQuery: AppInfo,
    callback: AppTokenRequest
) : TokenServiceConnection(context, callback)
