/*
 * Returns a value chosen by kind: kind 0 gives a media item's name, kind 1 tests a feature flag,
 * and any other kind gives an audio player's error stream.
 */
package app.playlist.sheet

import app.featureflags.FeatureFlag
import audio.player.engine.AudioPlayer
import features.DefaultFeatures
import mediaitems.MediaItem

class ValueExtractor(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // nameStream uses this branch and casts the result to String.
                val item = o as MediaItem
                return item.name
            }
            1 -> {
                val flag = o as FeatureFlag
                // The inner when has no else yet is used as a value, so it covers every
                // DefaultFeatures case. Every DefaultFeatures flag therefore yields true, and only
                // flags of other types yield false.
                return if (flag is DefaultFeatures) {
                    when (flag) {
                        DefaultFeatures.SIGN_IN_WITH_GOOGLE,
                        DefaultFeatures.SIGN_IN_WITH_FACEBOOK,
                        DefaultFeatures.SIGN_IN_WITH_APPLE,
                        DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART,
                        DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART_AND_EMPTY_INTENT,
                        DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_KEY_EVENT_STOP,
                        DefaultFeatures.FINISH_SERVICE_ON_TASK_REMOVE -> {
                            true
                        }
                    }
                } else {
                    false
                }
            }
            else -> {
                val player = o as AudioPlayer
                return player.errorStream
            }
        }
    }
}
