/*
 * Does one of two actions, picked by kind, and returns Unit. Kind 0 reads the value as a String,
 * the target as a video activity and the binding as its screen binding. Any other kind hands the
 * value to the binding and logs the result.
 */
package app.player.ui2

import app.audio.player.AudioPlayer
import app.binding.PlayerScreenBinding
import zumba.com.syncplay.view.video.VideoPlayerActivity

class PlayerActionCallback(private val kind: Int, private val target: Any, private val binding: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Shows the name as the action bar title and in the player header
                val name = value as String
                val act = target as VideoPlayerActivity
                val b = binding as PlayerScreenBinding
                act.supportActionBar!!.title = name
                b.contentArea.durationText.text = name
                Unit
            }
            else -> {
                // For kinds other than 0, the binding slot holds a function, and the string it
                // builds from the value goes to the audio player's log.
                val lambda = binding as (Any?) -> String
                val player = target as AudioPlayer
                player.log(lambda(value))
                Unit
            }
        }
    }
}
