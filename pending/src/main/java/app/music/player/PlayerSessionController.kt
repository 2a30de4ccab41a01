package app.music.player

import android.content.Context
import android.net.Uri
import app.cast.CastPlaybackState
import app.cast.CastSessionWrapper
import app.cast.loading.CastLoadingOnSubscribe
import app.cast.sdk.CastSessionHolder
import app.cast.state.CastStateOnSubscribe
import app.logging.Logger2
import app.media.ExoMediaItem
import app.media.checks.StateChecks
import app.player3.AudioPlayerController
import app.player3.MediaSessionHolder
import app.player3.TrackMedia
import app.rx.connection.ConnectionHolder
import app.rx.stream.EventStream
import app.rx.util.withLatestPair
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import com.meldetor.player.audio.model.AudioTrack
import callaza.convert.toV2Observable1
import callaza.source.toInteropSource
import java.util.Collections

class PlayerSessionController(
    mediaSessionHolder: MediaSessionHolder,
    logger: Logger2,
    context: Context,
) {
    /**
     * Any exception while creating the cast holder leaves mediaSession null. Cast lookups through
     * it then give null instead of failing.
     */
    val mediaSession: CastSessionHolder? = try {
        CastSessionHolder.create(context)
    } catch (ex: Exception) {
        null
    }

    val currentPlayer: EventStream<CastPlaybackState>

    init {
        val loading =
            CastSessionWrapper(
                mediaSession,
                logger,
            )

        // replay(1) hands the latest cast state to subscribers that arrive after it was emitted.
        val state =
            EventStream.create(CastStateOnSubscribe(loading, 1))
                .replay(1)
        // keep the replayed state connected for the lifetime of the controller
        state.connect(ConnectionHolder())

        // share() lets both pipelines below use one subscription to the loading source.
        val loadingChanges =
            EventStream.create(CastLoadingOnSubscribe(loading, 1)).share()

        loadingChanges
            .withLatestPair(
                mediaSessionHolder
                    .currentSession
                    .p { it.getOrNull() }
                    .toInteropSource()
                    .toV2Observable1(),
            )
            .filter { (load, currentSession) ->
                currentSession == null && load != null
            }
            .map { (load, _) ->
                load?.position?.progressFraction ?: 0f
            }.share()

        currentPlayer =
            loadingChanges
                .withLatestPair(
                    mediaSessionHolder
                        .currentSession
                        .p { it.getOrNull() }
                        .toInteropSource()
                        .toV2Observable1(),
                ).filter { (_, currentSession) ->
                    currentSession is AudioPlayerController
                }
                .map { (loading, _) ->
                    loading
                }.share()
    }

    companion object {
        @JvmStatic
        fun toMediaItem(track: AudioTrack, url: String): ExoMediaItem {
            val clipBuilder = ExoMediaItem.ClipSettings.Builder()
            val drmBuilder = ExoMediaItem.DrmSettings.Builder()
            val list = Collections.EMPTY_LIST
            val subtitles = com.google.common.collect.l_2.e
            val liveBuilder = ExoMediaItem.LiveSettings.Builder()
            val requestInfo = ExoMediaItem.RequestInfo.EMPTY

            val toUri: Uri? = Uri.parse(url)

            val id = track.id
            val mediaItem: TrackMedia = track.mediaItem
            val metadataBuilder = androidx.media3.common.b_2.a_2()
            metadataBuilder.a = mediaItem.name
            metadataBuilder.e = mediaItem.name
            metadataBuilder.f = mediaItem.displaySubtitle
            metadataBuilder.b = mediaItem.displaySubtitle
            metadataBuilder.d = mediaItem.displaySubtitle
            metadataBuilder.l = Uri.parse(
                mediaItem.image.ifNullOrEmpty(
                    "https://cdn.example/uploads/default-album-cover.jpg",
                ),
            )
            val metadata = androidx.media3.common.b_2(metadataBuilder)
            // a license URI is only allowed together with a scheme
            StateChecks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
            // Local playback uses the parsed URI with type "audio". DRM settings are attached only
            // when the builder has a scheme.
            val localSettings = if (toUri != null) {
                ExoMediaItem.LocalSettings(
                    toUri,
                    "audio",
                    if (drmBuilder.scheme != null) ExoMediaItem.DrmSettings(drmBuilder) else null,
                    null,
                    list,
                    null,
                    subtitles,
                    -9223372036854775807L,
                )
            } else {
                null
            }
            return ExoMediaItem(
                id,
                ExoMediaItem.ClipInfo(clipBuilder),
                localSettings,
                ExoMediaItem.LiveSettings(liveBuilder),
                metadata,
                requestInfo,
            )
        }
    }
}
