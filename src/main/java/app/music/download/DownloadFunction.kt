package app.music.download

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import app.ui2.VideoControlsPresenter
import rx.Observable
import rx.functions.Func1

/**
 * Maps a click to the stream of its action; [kind] 2 is the video controls' expand click
 * (VideoControlsPresenter): it turns the screen to the other orientation and emits true.
 */
class DownloadFunction(val target: Any?, val kind: Int) : Func1<Any?, Observable<Boolean>> {
    override fun call(click: Any?): Observable<Boolean> = when (kind) {
        2 -> {
            val activity = (target as VideoControlsPresenter).activity
            val portrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            activity.requestedOrientation = if (portrait) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            Observable.just(true)
        }
        else -> throw IllegalStateException("DownloadFunction: unknown kind $kind")
    }
}
