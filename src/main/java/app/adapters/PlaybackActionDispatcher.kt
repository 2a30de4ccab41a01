/*
 * Adapts held callbacks to the Action1 and Func1 interfaces and RxJava's Predicate. Most branches
 * forward the argument to a FragmentFunction or PlayerEventFunction and cast its result, so kind
 * must match the target's type. The one large branch runs when an audio track finishes. It waits
 * out the track's break (emitting false), crossfades into the prepared secondary player (emitting
 * true per volume step), or emits a single false. The crossfade computes volumes on the timer
 * scheduler and applies them on the UI scheduler. When it ends, it moves the player's indices on
 * and requests the next track.
 */
package app.adapters

import app.audio.player.AudioPlayer
import app.audio.player.BreakEndAction
import app.audio.player.BreakStartAction
import app.audio.crossfade.CrossfadeVolumeController
import app.audio.crossfade.VolumeStepFunction
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.handlers.PlayerEventFunction
import app.home.HomeFragment
import player.analytics.PlayerAnalytics
import app.ui.main.NavDestination
import qualarel.com.zumbacommons.extensions.applyFunction
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import java.util.concurrent.TimeUnit
import player.VideoPlayerMedia
import rx.Observable

/**
 * As in the other dispatchers, kind selects the branch within each interface method and fixes what
 * target must be.
 * A media3 MediaController listener event merged into this class is not kept: media3 keeps it
 * package-private and no public API names it.
 */
class PlaybackActionDispatcher(val target: Any, val kind: Int) :
    Action1<Any?>, Func1<Any?, Any?>, io.reactivex.functions.Predicate<Any> {

    override fun call_2(it: Any?) {
        when (kind) {
            // Kinds 0, 1, 6 and 9 forward to the FragmentFunction. Any other kind needs a
            // HomeFragment, ignores the argument and selects the playlists tab.
            0 -> (target as FragmentFunction).invoke(it)
            1 -> (target as FragmentFunction).invoke(it)
            6 -> (target as FragmentFunction).invoke(it)
            9 -> (target as FragmentFunction).invoke(it)
            else -> {
                val fragment = target as HomeFragment
                fragment.navController.selectTab(NavDestination.PLAYLISTS)
            }
        }
    }

    /**
     * test ignores kind; target must be a PlayerEventFunction returning a Boolean.
     */
    override fun test(it: Any): Boolean = (target as PlayerEventFunction).invoke(it) as Boolean

    override fun call(it: Any?): Any? {
        when (kind) {
            3 -> {
                // Kind 3 skips calling the wrapped function and returns its held player directly.
                val player = (target as FragmentFunction).target as VideoPlayerMedia
                it as Observable<*>?
                return player
            }
            5 -> return (target as FragmentFunction).invoke(it) as Throwable?
            7 -> return (target as PlayerEventFunction).invoke(it) as PlayerAnalytics.PlayerAnalyticsData?
            8 -> return applyFunction(target as FragmentFunction, it)
            11 -> return (target as FragmentFunction).invoke(it) as Boolean?
            12 -> {
                // The track-finished step of the audio engine: a break, a crossfade into the
                // prepared secondary player, or nothing.
                val player = target as AudioPlayer
                player.log("trackFinished: " + player.currentTrack())
                val track = player.currentTrack()!!
                val result: Observable<*>
                // A break takes priority over a crossfade, even when one is possible.
                if (track.hasBreak) {
                    // Pause for the track's break before moving on
                    player.controller.pause()
                    // A missing break length falls back to 0, giving a zero-second delay.
                    val breakSeconds = player.currentTrack()?.breakSeconds ?: 0
                    player.log("waiting break time: $breakSeconds seconds")
                    val breakTimer = Observable.just(Any())
                        .delay(breakSeconds.toLong(), TimeUnit.SECONDS, player.timerScheduler)
                        .doOnSubscribe(BreakStartAction(player))
                    // skip(1) drops the active-player stream's first emission, so only a later
                    // change ends the wait early. BreakEndAction runs on completion either way,
                    // and the branch emits false.
                    result = breakTimer
                        .takeUntil(player.playersManager.activePlayerObservable.skip(1))
                        .doOnCompleted(BreakEndAction(player))
                        .mapToFalse()
                } else if (player.canCrossfade()) {
                    // Promote the prepared standby player to active
                    val manager = player.playersManager
                    // The secondary player must exist and hold a track, or this throws before any
                    // swap.
                    checkNotNull(manager.secondaryPlayer!!.currentTrack)
                    manager.promoteSecondaryPlayer()
                    player.log("swapPlayersForCrossfade called, currentPosition =" + player.currentPosition)
                    // After promotion the active player holds the next track and fades in; the
                    // inactive one holds the finished track and fades out.
                    val fadeInPlayer = player.activePlayer()
                    val fadeOutPlayer = player.playersManager.inactivePlayer()
                    val logger = player.options.logger
                    val volumeController = CrossfadeVolumeController(logger)
                    val crossfadeMs = player.media.value?.crossfadeMs ?: 0L
                    val crossfadeScheduler = player.timerScheduler
                    val uiScheduler = player.uiScheduler
                    val fadeInVolume = fadeInPlayer.volume()
                    val fadeInSpeed = fadeInPlayer.speed()
                    val fadeOutVolume = fadeOutPlayer?.volume()
                    val fadeOutSpeed = fadeOutPlayer?.speed()
                    logger.log(
                        "Crossfade",
                        "Started gain crossfade with duration: $crossfadeMs IN (volume=$fadeInVolume speed=$fadeInSpeed) OUT (volume=$fadeOutVolume speed=$fadeOutSpeed)"
                    )
                    // A track with no volume of its own uses 1.0 as its level.
                    val fadeInTargetVolume = fadeInPlayer.currentTrack()?.volume ?: 1.0f
                    val fadeOutStartVolume = fadeOutPlayer?.currentTrack()?.volume ?: 1.0f
                    // Both players play during the fade; the incoming one starts silent.
                    fadeInPlayer.setVolume(0.0f)
                    fadeInPlayer.play()
                    fadeOutPlayer?.setVolume(fadeOutStartVolume)
                    fadeOutPlayer?.play()
                    // One volume step every 100 ms over the crossfade duration
                    val steps = crossfadeMs / 100.0f
                    val ticks = Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, crossfadeScheduler)
                        .take(steps.toInt())
                    // With a target of 0.8 and 30 steps, tick 14 gives 15/30 × 0.8 = 0.4, and the
                    // last tick reaches 0.8.
                    val progress = ticks.map { tick -> (tick + 1) / steps * fadeInTargetVolume }
                    val volumeStep = VolumeStepFunction(
                        volumeController, fadeOutPlayer, fadeInPlayer,
                        fadeInTargetVolume, fadeOutStartVolume
                    )
                    val volumeUpdates = progress
                        .observeOn(uiScheduler)
                        .map { volume -> volumeStep(volume) }
                    // The fade ends (or is cut short by a reset of the player): the old player
                    // pauses, the index moves on and the track after is prepared in it.
                    val crossfade = volumeUpdates
                        .doOnTerminate {
                            // It runs on completion or error, and the volume is then set to its
                            // target. The old nextIndex becomes current before nextIndex()
                            // computes the following one, which is then requested.
                            volumeController.onCrossfadeFinished(fadeOutPlayer, fadeInPlayer)
                            fadeInPlayer.setVolume(fadeInTargetVolume)
                            player.currentIndex = player.nextIndex
                            player.nextIndex = player.nextIndex()
                            player.requestTrackAt(player.nextIndex)
                        }
                    // Subscribers get true once per volume step, and none when the step count is
                    // zero.
                    result = crossfade.mapToTrue()
                } else {
                    // With no break and no crossfade, one false is emitted.
                    result = Observable.just(false)
                }
                return result
            }
            else -> return (target as FragmentFunction).invoke(it) as Observable<*>?
        }
    }
}
