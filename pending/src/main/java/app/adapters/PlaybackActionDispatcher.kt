package app.adapters

import Fc.L_2
import Fc.h0_2
import Fc.w0_2
import app.audio.crossfade.CrossfadeEndAction
import app.audio.crossfade.CrossfadeVolumeController
import app.audio.crossfade.ProgressFunction
import app.audio.crossfade.VolumeStepAdapter
import app.audio.crossfade.VolumeStepFunction
import app.audio.engine.TrackPlayer
import app.audio.player.AudioPlayer
import app.audio.player.BreakEndAction
import app.audio.player.BreakStartAction
import app.handlers.PlayerEventFunction
import app.home.HomeFragment
import app.player.analytics.CountdownFunction
import player.analytics.PlayerAnalytics
import app.rxadapters.ConditionWrapper
import app.rxadapters.FunctionWrapper
import app.rxadapters.ProgressCondition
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
 */
class PlaybackActionDispatcher(val target: Any, val kind: Int) :
    Ec.b_2<Any?>, F0.n_2.a_2<Any?>, Ec.g_2<Any?, Any?>, ea.p_2<Any?> {

    override fun call_2(it: Any?) {
        when (kind) {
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

    override fun invoke(o: Any?) {
        val controller = target as androidx.media3.session.l_2.c_2
        val listener = o as C0.F_2.c_2
        val state = controller.a
        listener.E(state.E, state.F)
    }

    override fun test(it: Any): Boolean = (target as PlayerEventFunction).invoke(it) as Boolean

    override fun call(it: Any?): Any? {
        when (kind) {
            3 -> {
                // This branch reads the player directly from the wrapped FragmentFunction's target
                // and does not invoke it. The Observable argument is not used.
                val player = (target as FragmentFunction).target as VideoPlayerMedia
                it as Observable<*>?
                return player
            }
            5 -> return (target as FragmentFunction).invoke(it) as Throwable?
            7 -> return (target as PlayerEventFunction).invoke(it) as PlayerAnalytics.PlayerAnalyticsData?
            8 -> return applyFunction(target as FragmentFunction, it)
            11 -> return (target as FragmentFunction).invoke(it) as Boolean?
            12 -> {
                val player = target as AudioPlayer
                player.log("trackFinished: " + player.currentTrack())
                val track = player.currentTrack()!!
                // The result emits false after a break or when no crossfade happens, and true when
                // a crossfade runs.
                val result: Observable<*>
                if (track.hasBreak) {
                    // Pause for the track's break before moving on
                    player.controller.pause()
                    // If the track is gone the break falls back to 0 seconds, so the timer fires
                    // at once.
                    val breakSeconds = player.currentTrack()?.breakSeconds ?: 0
                    player.log("waiting break time: $breakSeconds seconds")
                    val breakTimer = Observable.just(Any())
                        .delay(breakSeconds.toLong(), TimeUnit.SECONDS, player.timerScheduler)
                        .doOnSubscribe(BreakStartAction(player))
                    // The break ends early if the active-player state changes. takeUntil then
                    // completes, so BreakEndAction runs either way.
                    result = player.withCountdown(CountdownFunction(breakSeconds, 1), breakTimer)
                        .takeUntil(player.playersManager.activeState().changes)
                        .doOnCompleted(BreakEndAction(player))
                        .mapToFalse()
                } else if (player.canCrossfade()) {
                    // The swap runs only while the crossfade queue is non-empty. By then
                    // crossfadePosition must not be -1. It is reset to -1 afterwards so a later
                    // track end cannot reuse it.
                    if (!player.crossfadeQueue().isEmpty()) {
                        // Promote the prepared standby player to active
                        val manager = player.playersManager
                        val standby = manager.standbyPlayer
                        // Fails fast if the standby player has no track loaded.
                        checkNotNull((standby.value!! as TrackPlayer).currentTrack())
                        val newActive = standby.value as TrackPlayer
                        val previousActive = manager.activePlayer.value!! as TrackPlayer
                        manager.logger.log("PlayersManager", "Setting active player $newActive")
                        manager.activePlayer.set(newActive)
                        standby.set(previousActive)
                        player.currentPosition = player.crossfadePosition
                        check(player.currentPosition != -1)
                        player.crossfadePosition = -1
                        player.log("swapPlayersForCrossfade called, currentPosition =" + player.currentPosition)
                    }
                    val fadeInPlayer = player.activePlayer()
                    val fadeOutPlayer = player.playersManager.inactivePlayer()
                    val logger = player.logger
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
                    // A missing track defaults to full volume 1.0.
                    val fadeInTargetVolume = fadeInPlayer.currentTrack()?.volume ?: 1.0f
                    val fadeOutStartVolume = fadeOutPlayer?.currentTrack()?.volume ?: 1.0f
                    // Fade-in starts silent and fade-out starts at its track volume, with both
                    // playing, so each volume step moves them from these starting levels.
                    fadeOutPlayer?.setActive(false)
                    fadeInPlayer.setActive(true)
                    fadeInPlayer.setVolume(0.0f)
                    fadeInPlayer.play()
                    fadeOutPlayer?.setVolume(fadeOutStartVolume)
                    fadeOutPlayer?.play()
                    // One volume step every 100 ms over the crossfade duration
                    val steps = crossfadeMs / 100.0f
                    // For example, crossfadeMs 3000 gives 30.0 steps, so 30 ticks of 100 ms. A
                    // zero or missing duration gives 0 ticks.
                    val ticks = Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, crossfadeScheduler)
                        .E(steps.toInt())
                    val progress = ticks.p(FunctionWrapper(ProgressFunction(steps), 1))
                    val volumeUpdates = progress.k(ConditionWrapper(ProgressCondition(1), 1))
                        .lift(h0_2.a_2.a)
                        .t(uiScheduler)
                        .p(
                            VolumeStepAdapter(
                                VolumeStepFunction(
                                    volumeController, fadeOutPlayer, fadeInPlayer,
                                    fadeInTargetVolume, fadeOutStartVolume
                                ), 0
                            )
                        )
                    // Any termination runs CrossfadeEndAction, and unsubscription resets both
                    // players' volumes. stopSignal can cut the fade short.
                    val crossfade = Observable.unsafeCreate(L_2(volumeUpdates))
                        .lift(w0_2.a_2.a)
                        .doOnTerminate(CrossfadeEndAction(volumeController, fadeOutPlayer, fadeInPlayer))
                        .doOnUnsubscribe { volumeController.reset(fadeOutPlayer, fadeInPlayer) }
                        .takeUntil(player.stopSignal)
                    result = crossfade.mapToTrue()
                } else {
                    result = Observable.just(false)
                }
                return result
            }
            else -> return (target as FragmentFunction).invoke(it) as Observable<*>?
        }
    }
}
