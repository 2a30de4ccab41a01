package app.obtatra

import android.content.Context
import app.di.PlaylistInjectorImpl2

class AppTokenConnection(
    context: Context,
    val appToQuery: AppInfo,
    callback: PlaylistInjectorImpl2
) : TokenServiceConnection(context, callback)
