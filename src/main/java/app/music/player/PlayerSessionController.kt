/*
 * Holds the cast framework's shared context and exposes two streams built from a
 * CastSessionWrapper. One is the cast device state, replayed and connected at construction. The
 * other carries loading events that arrive while the latest local session is an
 * AudioPlayerController. Loading events are paired with the local session from MediaSessionHolder,
 * converted to RxJava 2 and wrapped in Option. A companion helper builds a Media3 MediaItem from
 * an AudioTrack and a URL.
 */
package app.music.player

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem as ExoMediaItem
import app.cast.CastPlaybackState
import app.cast.CastSessionWrapper
import app.logging.Logger2
import app.player3.AudioPlayerController
import app.player3.MediaSessionHolder
import app.player3.MediaItem as TrackMedia
import app.rx.util.withLatestPair
import androidx.media3.common.MediaMetadata
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import arrow.core.Option
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastContext as CastSessionHolder
import com.google.android.gms.cast.framework.CastSession
import com.meldetor.player.audio.model.AudioTrack
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Observable as EventStream

class PlayerSessionController(
    mediaSessionHolder: MediaSessionHolder,
    logger: Logger2,
    context: Context,
) {
    /**
     * Any exception from getSharedInstance leaves this null, and CastSessionWrapper then receives
     * that null.
     */
    val mediaSession: CastSessionHolder? = try {
        CastContext.getSharedInstance(context)
    } catch (ex: Exception) {
        null
    }

    /** The cast framework's context; the same object as [mediaSession]. */
    val castContext: CastContext?
        get() = mediaSession

    /** Whether a cast device is selected: the current state first, then each change. */
    val state: Observable<CastDeviceState>

    val currentPlayer: EventStream<CastPlaybackState>

    init {
        val loading =
            CastSessionWrapper(
                mediaSession,
                logger,
            )

        // replay(1) caches the most recent state, so each subscriber first gets the current one.
        // For example, a subscriber that arrives after a device was selected receives that
        // selection at once.
        val state =
            loading.states()
                .replay(1)
        // keep the replayed state connected for the lifetime of the controller
        state.connect()
        this.state = state

        // share() lets both chains below reuse one subscription to the wrapper's loading events.
        val loadingChanges =
            loading.loading().share()

        // The current local session, as an Option (RxJava 2 carries no nulls).
        loadingChanges
            .withLatestPair(
                mediaSessionHolder
                    .sessionStream
                    .map { Option.fromNullable(it) }
                    .let { RxJavaInterop.toV2Observable(it) },
            )
            .filter { (load, currentSession) ->
                currentSession.isNone() && load.position != null
            }
            .map { (load, _) ->
                load?.position?.progressFraction ?: 0f
            }.share()

        // A loading event passes only when the latest local session is an AudioPlayerController.
        // With no session (None) or another kind of player, the event is dropped. share() gives
        // all subscribers one upstream subscription.
        currentPlayer =
            loadingChanges
                .withLatestPair(
                    mediaSessionHolder
                        .sessionStream
                        .map { Option.fromNullable(it) }
                        .let { RxJavaInterop.toV2Observable(it) },
                ).filter { (_, currentSession) ->
                    currentSession.getOrNull() is AudioPlayerController
                }
                .map { (loading, _) ->
                    loading
                }.share()
    }

    /** Whether a cast device is selected; Selected carries its connected session. */
    sealed class CastDeviceState {
        object NotSelected : CastDeviceState()
        class Selected(val session: CastSession) : CastDeviceState()
    }

    companion object {
        /**
         * A local item for the track's URL: media id is the track id, mime type "audio", the
         * metadata that of the track's media item.
         */
        @JvmStatic
        fun toMediaItem(track: AudioTrack, url: String): ExoMediaItem {
            val toUri: Uri? = Uri.parse(url)

            val id = track.id
            val mediaItem: TrackMedia = track.mediaItem
            // Title and display title come from the item name. Subtitle, artist and album artist
            // all take displaySubtitle. The artwork falls back to a default cover when image is
            // null or empty.
            val metadataBuilder = MediaMetadata.Builder()
            metadataBuilder.setTitle(mediaItem.name)
            metadataBuilder.setDisplayTitle(mediaItem.name)
            metadataBuilder.setSubtitle(mediaItem.displaySubtitle)
            metadataBuilder.setArtist(mediaItem.displaySubtitle)
            metadataBuilder.setAlbumArtist(mediaItem.displaySubtitle)
            metadataBuilder.setArtworkUri(Uri.parse(
                mediaItem.image.ifNullOrEmpty(
                    "https://cdn.example/uploads/default-album-cover.jpg",
                ),
            ))
            val metadata = metadataBuilder.build()
            return ExoMediaItem.Builder()
                .setMediaId(id)
                .setUri(toUri)
                .setMimeType("audio")
                .setMediaMetadata(metadata)
                .build()
        }
    }
}
