/*
 * Holds stateless mappers selected by the constructor integer. They test for the ended state,
 * check a subtype, build analytics data from a media's tracks, filter feature flags, and build a
 * stream of ended states by reusing branch 0.
 */
package app.handlers

import app.featureflags.FeatureFlag
import audio.player.engine.AudioPlayer
import com.meldetor.player.audio.model.PlayerMedia
import features.DefaultFeatures
import player.analytics.PlayerAnalytics
import playstate.PlaybackItem
import playstate.PlaybackItemSubtype

class PlayerEventFunction(@JvmField val `$id`: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (`$id`) {
        // 4 = ended
        0 -> (p as Int?) == 4
        1 -> (p as PlaybackItem) is PlaybackItemSubtype
        2 -> {
            val media = p as PlayerMedia
            val size = media.audioTracks.size
            var seconds = 0
            for (track in media.audioTracks) {
                // Each track's trimmed duration is cut to whole seconds before summing, so two
                // tracks of 1500 ms add up to 2, not 3.
                seconds += track.trimmedDurationMs.toInt() / 1000
            }
            PlayerAnalytics.PlayerAnalyticsData(media.mediaContainerMeta, seconds, size)
        }
        3 -> {
            val feature = p as FeatureFlag
            // A flag that is not a DefaultFeatures value always gives false.
            if (feature !is DefaultFeatures) {
                false
            } else {
                when (feature) {
                    DefaultFeatures.SIGN_IN_WITH_GOOGLE,
                    DefaultFeatures.SIGN_IN_WITH_FACEBOOK,
                    DefaultFeatures.SIGN_IN_WITH_APPLE,
                    DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART,
                    DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART_AND_EMPTY_INTENT,
                    DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_KEY_EVENT_STOP,
                    DefaultFeatures.FINISH_SERVICE_ON_TASK_REMOVE -> true
                }
            }
        }
        else -> {
            val player = p as AudioPlayer
            val updates = player.getPlayerEvents().playbackStateStream
            // Keeps only state values equal to 4 by calling branch 0, through a new instance, for
            // each state.
            updates.filter { state -> PlayerEventFunction(0).invoke(state) as Boolean }
        }
    }
}
