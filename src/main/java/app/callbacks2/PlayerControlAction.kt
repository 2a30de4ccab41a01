/*
 * Groups the small callbacks for player controls and login into one Function1 whose branch is
 * picked by i. f is cast to whatever type that branch needs, so a mismatched f throws
 * ClassCastException.
 */
package app.callbacks2

import app.audio.player.AudioPlayer
import app.audio.player.PositionAndDirection
import app.audio.player.TrackDirection
import app.audio.repeat.RepeatMode
import app.binding.LinearThreeImagesBinding
import app.login.LoginResult
import app.network.error.toErrorResult
import arrow.core.Either
import categories3.CategoryFragment
import app.images.ImageStateSetter
import app.results.ResultCallbackFunction
import kotlin.Pair
import kotlin.Unit

/**
 * i picks the behaviour: 0 sets the previous button state, 1 maps an Either to a LoginResult, 2
 * sends a retry click, and any other value handles a previous-track press.
 */
@Suppress("UNCHECKED_CAST")
class PlayerControlAction(
      val f: Any,
      val i: Int
) : Function1<Any?, Unit> {

  override operator fun invoke(p1: Any?): Unit {
     when (i){
       0 -> {
         val binding = f as LinearThreeImagesBinding
         val enabled = p1 as Boolean
         val previous = binding.playerControlsPrevious
         ImageStateSetter.setState(previous, enabled, 2131231326, 2131231325)
       }
       1 -> {
         val callback = f as ResultCallbackFunction
         val result = p1 as Either<*, *>
         val outcome = when (result) {
           is Either.Right -> LoginResult.Success(result.value as String)
           is Either.Left -> LoginResult.Error((result.value as Throwable).toErrorResult())
         }
         callback.invoke(outcome)
       }
       2 -> (f as CategoryFragment).presenter.playPauseClickedSubject.onNext(Any())
       else -> {
         val player = f as AudioPlayer
         val pair = p1 as Pair<*, *>
         val position = (pair.first as Number).toLong()
         val index = (pair.second as Number).toInt()
         // When position is at most 5000 (5000 itself included), a press moves to an earlier
         // track. Above that, the press only restarts the current track by emitting 0 progress.
         if (!(position > 5_000.0f)) {
           // If currentIndex is not above the index in the pair and repeat mode is not ALL, only
           // progress is reset and the method returns without changing track.
           if (player.currentIndex <= index) {
             val options = player.options
             val sessionId = player.sessionId.value!! as String
             if (options.getState(sessionId) != RepeatMode.ALL) {
               player.controller.progress.onNext(0.0f)
               return Unit
             }
           }
           val options = player.options
           val sessionId = player.sessionId.value!! as String
           // Repeat ONE keeps the same index; any other mode steps back by one.
           var newIndex = if (options.getState(sessionId) == RepeatMode.ONE) {
             player.currentIndex
           } else {
             player.currentIndex - 1
           }
           // A negative index wraps. With three tracks and repeat ALL, currentIndex 0 gives -1 and
           // then lastIndex 2; without ALL it becomes 0.
           if (newIndex < 0) {
             val repeatOptions = player.options
             val currentSessionId = player.sessionId.value!! as String
             newIndex = if (repeatOptions.getState(currentSessionId) == RepeatMode.ALL) {
               player.currentTracks().lastIndex
             } else {
               0
             }
           }
           // currentIndex is set first because the prepare call reads it back, so the track
           // prepared is the new one.
           player.currentIndex = newIndex
           player.prepareTrackAtPosition(PositionAndDirection(player.currentIndex, TrackDirection.PREVIOUS))
         } else {
           player.controller.progress.onNext(0.0f)
         }
       }
     }
  }

}
