/*
 * Runs one of several behaviours chosen by kind, casting target and the argument to whatever that
 * behaviour needs. Kinds 0 to 2 perform a side effect and return Unit: logging a subscription,
 * pushing a refresh signal, or storing a feedback id. Kind 3 returns a Boolean, and any other kind
 * calls target as a function. A target or argument of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.download

import app.apprate.AppRatePresenter
import app.playlist.sheet.BottomSheetFragment
import app.playlist.sheet.mediaItem
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import audio.player.engine.AudioPlayer
import player.VideoPlayerViewModel
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video

class CallbackAdapter(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as LoggingTransformer<*>).logger.log("MusicDownloadManager", "onSubscribe")
                Unit
            }
            1 -> {
                (target as VideoPlayerViewModel).refreshSubject.onNext(Any())
                Unit
            }
            2 -> {
                (target as AppRatePresenter).userPreferences.userFeedbackId = (obj as FeedbackResponse).id
                Unit
            }
            3 -> {
                val b = obj as Boolean
                val fragment = target as BottomSheetFragment<*>
                // Example: true with a Video whose relatedMusic is set gives true, and true with a
                // Video lacking it gives false. True with a Music gives true, and false gives
                // false whatever the item is.
                if (b) {
                    val mediaItem = fragment.mediaItem
                    mediaItem is Video && mediaItem.relatedMusic != null || mediaItem is Music
                } else {
                    false
                }
            }
            else -> {
                // Any other kind applies target to the AudioPlayer, and the result must be an
                // rx.Observable.
                val o = obj as AudioPlayer
                (target as Function1<Any?, Any?>).invoke(o) as rx.Observable<*>
            }
        }
    }
}
