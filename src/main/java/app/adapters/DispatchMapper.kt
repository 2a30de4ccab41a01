/*
 * Maps a value through one of eight callbacks chosen by kind, each casting its target first. Most
 * branches act at once and return Unit: logging, updating a switch, reporting a played container,
 * scheduling background work and preparing a sound effect. Kind 0 returns a Boolean and kind 3
 * returns a Some. Kind 6 leaves the effect player paused, and DispatchSelector's fallback branch
 * later sets it playing.
 */
package app.adapters

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import player.analytics.PlayerAnalytics
import app.audiosession.AudioSession
import app.databinding.PlaylistDetailsHeaderBinding
import app.logging.Logger
import mediaplayback.MediaPlaysTracker
import arrow.core.Some
import app.music.playback.SoundEffectPlayer
import app.music.playback.SoundEffectListener
import app.optional.OptionalMapper
import com.meldetor.player.audio.model.MediaContainerMeta
import java.util.concurrent.TimeUnit
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService
import zumba.com.syncplay.view.playlist.create.PlaylistAction

/** Shared function object; [kind] selects which callback runs against [target]. */
class DispatchMapper(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A null target gives false, since an is-check on null fails; value is ignored.
            0 -> {
                val action = target as PlaylistAction?
                action is PlaylistAction.Rename
            }
            // Unlike DispatchFunction kind 1, this only logs: no toast is shown and the session is
            // not stopped.
            1 -> {
                val session = target as AudioSession
                val error = value as Throwable?
                session.logger.error("AudioSession", "Next player error", error)
                Unit
            }
            2 -> {
                val binding = target as PlaylistDetailsHeaderBinding
                // A null value throws at the !! below, so the switch is only set from a real
                // Boolean.
                val offline = value as Boolean?
                binding.playlistDetailsOfflineSwitch.isChecked = offline!!
                Unit
            }
            3 -> {
                target as OptionalMapper
                // target is only type-checked; value is always wrapped as Some.
                Some(value)
            }
            4 -> {
                val analytics = target as PlayerAnalytics
                // A null meta throws; the id is widened to Long before it is reported.
                val meta = value as MediaContainerMeta?
                analytics.onContainerPlayed(meta!!.id.toLong())
                Unit
            }
            5 -> {
                val tracker = target as MediaPlaysTracker
                val scheduler = tracker.scheduler
                // The work runs only while the device has a network connection.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The first run waits 1200 seconds, which is 20 minutes, and retries back off
                // exponentially from 30 seconds.
                val request = OneTimeWorkRequest.Builder(MediaPlaysJobService::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(1200L, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                    .build()
                try {
                    // Under one unique name with REPLACE, each new call cancels any pending
                    // request and enqueues a fresh one, so repeated calls restart the 20-minute
                    // delay.
                    scheduler.workManager.enqueueUniqueWork("MediaPlaysJobService", ExistingWorkPolicy.REPLACE, request)
                } catch (e: Exception) {
                    // A failed enqueue is ignored.
                }
                Unit
            }
            6 -> {
                // value is the effect's URI string; a null value throws.
                val effectPlayer = target as SoundEffectPlayer
                val source = (value as String?)!!
                val soundEffect = effectPlayer.soundEffect
                effectPlayer.logger.debug(
                    "k",
                    "preparing sound effect with id: ${soundEffect.id} and uri: $source and with startTime: ${soundEffect.startPositionMs}"
                )
                val player = effectPlayer.player
                // playWhenReady is cleared before the source is set and prepared, so preparing
                // loads the effect without playing it until the position check in DispatchSelector
                // starts it.
                player.playWhenReady = false
                val mediaSource = ProgressiveMediaSource.Factory(
                    DefaultDataSource.Factory(effectPlayer.context),
                    DefaultExtractorsFactory()
                ).createMediaSource(MediaItem.fromUri(Uri.parse(source)))
                player.setMediaSource(mediaSource)
                player.prepare()
                // The volume is copied from the music player once, at preparation time.
                player.volume = effectPlayer.musicPlayer.volume()
                player.addListener(SoundEffectListener(effectPlayer))
                Unit
            }
            else -> {
                (target as Logger).info("audio cast session available: " + (value as Boolean))
                Unit
            }
        }
    }
}
