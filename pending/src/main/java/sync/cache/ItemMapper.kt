package sync.cache

import app.connectivity.NetworkStatus
import app.player.ui.PredicateFunction
import app.ui4.setMessageHandler
import app.video.VideoTrack
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.extensions.isNetworkActiveForBackoff
import com.meldetor.player.audio.model.AudioTrack

/**
 * Selectors above 6 all fall to the else case.
 */
class ItemMapper(private val selector: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when(selector) {
        0 -> "cache hit"
        // A null track, metadata or duration all give 0L.
        1 -> (value as VideoTrack?)?.metadata?.durationMs ?: 0L
        // Missing names become empty, so a user with neither name maps to a single space.
        2 -> (value as UserResponse).run { "${firstName.orEmpty()} ${lastName.orEmpty()}"  }
        3 -> { (value as W9.f_2).setMessageHandler(PredicateFunction(3)); Unit }
        4 -> 1
        5 -> (value as AudioTrack?)?.mediaItem?.mediaId
        6 -> (value as NetworkStatus.Update).isNetworkActiveForBackoff
        else -> { W9.e_2.a(value as W9.e_2, 125); Unit }
    }
}
