package app.music.download

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.provider.Settings
import app.ui4.reportError
import callbacks.SuccessHandler
import app.playlist.CategoryFunctionRouter
import com.google.android.gms.tasks.OnSuccessListener
import playback2.ProgressTimeFormatter
import legacyrx.BiMapper
import legacyrx.Callback
import legacyrx.Mapper
import app.player.PlayerUiActions
import reactive.ValueConsumer
import reactive.ValueMapper
import rx.Observable
import rxinternal.ResponseObserver
import streams.StreamSource
import app.ui2.VideoControlsPresenter

/**
 * Fits one target into several single-method callback interfaces, and each method casts target to
 * the type that interface is used with. Only the one-argument call reads kind. Accept, apply,
 * onEvent, onSuccess and the two-argument call ignore kind, so target alone must match whichever
 * interface the caller uses.
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : ValueConsumer, Mapper, OnSuccessListener<Any?>, Callback, ValueMapper, BiMapper {

    override fun accept(value: Any?) {
        (target as ActionFunction)(value)
    }

    override fun apply(t: Any?): Any? {
        return (target as PlayerUiActions).invoke(t) as StreamSource
    }

    override fun onEvent(t: Any?) {
        (target as CategoryFunctionRouter).invoke(t)
    }

    override fun onSuccess(value: Any?) {
        (target as SuccessHandler).invoke(value)
    }

    override fun call(t: Any?): Any? {
        // Kind 1 and the fallback both route through CategoryFunctionRouter and differ only in
        // expecting an Observable or a Boolean back; kind 0 or any unlisted kind takes the Boolean
        // branch.
        return when (kind) {
            1 -> (target as CategoryFunctionRouter).invoke(t) as Observable<*>
            2 -> {
                // Throws if the presenter holds no activity, which the orientation request below
                // needs.
                val activity = (target as VideoControlsPresenter).activity!!
                // Toggle between landscape and portrait, still following the sensor
                activity.requestedOrientation =
                    if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    else
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                // Starts true, so a missing accelerometer setting counts as auto-rotation on; only
                // a stored value other than 1 turns it off.
                var autoRotation = true
                try {
                    if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 1) {
                        autoRotation = false
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    // The failure is reported and the true default is kept.
                    reportError("SystemUtils", null, e)
                }
                // The orientation has already been requested by this point; the auto-rotation flag
                // is what goes into the returned ResponseObserver.
                ResponseObserver(autoRotation)
            }
            else -> (target as CategoryFunctionRouter).invoke(t) as Boolean
        }
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        return (target as ProgressTimeFormatter).invoke(t1, t2) as String
    }
}
