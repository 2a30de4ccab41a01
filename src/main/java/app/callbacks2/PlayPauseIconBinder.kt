/*
 * Sets the play/pause image state, passing p1 through as the state; p2 (playing, as
 * PlayerControlsViewHolder supplies it) picks which id pair is used.
 */
package app.callbacks2

import app.binding.LinearThreeImagesBinding
import app.images.ImageStateSetter
import kotlin.Unit

class PlayPauseIconBinder(
      val playerControls: LinearThreeImagesBinding
) : Function2<Boolean, Boolean, Unit> {
  override operator fun invoke(p1: Boolean, p2: Boolean) {
    val playPause = playerControls.playerControlsPlayPause
    // When p2 is true both ids passed are the same.
    if (p2){
      ImageStateSetter.setState(playPause, p1, 2131231318, 2131231318)
    } else{
      ImageStateSetter.setState(playPause, p1, 2131231321, 2131231320)
    }
  }
}
