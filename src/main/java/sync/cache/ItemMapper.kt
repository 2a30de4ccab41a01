/*
 * The selector picks the case: constant text, a video's duration in ms (0 when missing), a user's
 * full name, system-bar inset setup, the constant 1, an audio track's media id, a network check,
 * or, for any other selector, a top margin.
 */
package sync.cache

import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import network.NetworkObservableProvider.NetworkStatus
import app.player.ui.PredicateFunction
import app.video.VideoTrack
import qualarel.com.zumbacommons.api.model.UserResponse
import com.meldetor.player.audio.model.AudioTrack

class ItemMapper(private val selector: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when(selector) {
        0 -> "cache hit"
        1 -> (value as VideoTrack?)?.metadata?.durationMs ?: 0L
        // Missing names become empty strings, so a user with neither name gives a single space.
        2 -> (value as UserResponse).run { "${firstName.orEmpty()} ${lastName.orEmpty()}"  }
        3 -> { (value as InsetterDsl).type(WindowInsetsCompat.Type.systemBars()) { PredicateFunction(3).invoke(this) }; Unit }
        4 -> 1
        5 -> (value as AudioTrack?)?.mediaItem?.mediaId
        6 -> (value as NetworkStatus).isNetwork()
        else -> { (value as InsetterApplyTypeDsl).margin(top = true); Unit }
    }
}
