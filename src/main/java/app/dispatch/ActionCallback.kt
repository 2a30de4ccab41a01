/*
 * Runs one of several unrelated UI, player and data actions behind a single Function1, picked by
 * the kind fixed at construction. Each branch casts target to the object it acts on and p1 to the
 * argument it expects, so a mismatched pair throws a ClassCastException. Most branches return
 * Unit, while kinds 4, 6, 9 and 10 return whatever the repository, API, tracker or database call
 * produces. Any kind outside 0 to 10 reaches the else branch, which treats target as the player
 * view binding.
 */
package app.dispatch

import app.audio.player.AudioPlayer as PositionTracker
import app.audio.player.PositionAndDirection
import app.audiosession.PlayerCommand
import app.binding.PlayerViewHolder as AudioPlayerBinding
import app.binding.SwipeItemBinding
import app.login2.LoginFragment as InputViewModel
import app.mapping.MusicMapper
import app.mediasession.UserScopedDatabase
import app.player.ui.paramsOf
import app.repository.TokenSyncManager
import app.ui2.VideoControlsPresenter as OrientationController
import com.google.firebase.database.FirebaseDatabase
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import crossfade.CrossfadePresenter
import favorites.FavoritesRepository
import media.list.MusicListPresenter
import player.analytics.Analytics
import qualarel.com.zumbacommons.api.model.FirebaseNotificationsToken
import qualarel.com.zumbacommons.extensions.toResponseOrError
import ui.adapteritems.MusicAdapterItem
import viewext.hide
import viewext.setVisible
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.withUpdatedCrossfade
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.trim.TrimActivity
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class ActionCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds kind 11, which lands in the else branch and toggles the related-video button from a
     * Boolean.
     */
    constructor(binding: AudioPlayerBinding, activity: AudioPlayerActivity) : this(binding, 11)

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes a (track, autoPlay) pair, as ValueHolder's load stream emits it,
                // and logs the track's media id.
                val player = target as ValueHolder
                val track = (p1 as Pair<*, *>).first as AudioTrack
                player.logger.log("MyExoPlayer: loadTrack " + track.mediaItem.mediaId)
                return Unit
            }

            1 -> {
                val binding = target as SwipeItemBinding
                val downloaded = p1 as Boolean
                setVisible(2, binding.playlistItemDownloadedIv, downloaded)
                // The downloaded icon follows the flag. The progress view is hidden once the item
                // is downloaded and otherwise left as it is.
                if (downloaded) {
                    hide(binding.playlistItemDownloadProgress)
                }
                return Unit
            }

            2 -> {
                val activity = target as TrimActivity
                val progress = p1 as Float
                // The fraction is taken of the trim bar's range, and toInt truncates: 0.425f of 100
                // gives 42.
                val progressBar = activity.trimViewManager.binding.trimSeekBar
                progressBar.progress = (progress * progressBar.max).toInt()
                return Unit
            }

            3 -> {
                val controller = target as OrientationController
                controller.activity.requestedOrientation = 4
                return Unit
            }

            4 -> {
                val presenter = target as CrossfadePresenter
                val pair = p1 as Pair<*, *>
                val playlist = pair.first as Playlist
                val crossfade = pair.second as Int
                // The crossfade value is logged before the update. The branch returns whatever
                // playlistRepository.update returns for the playlist built by
                // withUpdatedCrossfade.
                presenter.analytics.logEvent(
                    Analytics.AnalyticsScreen.PLAYLIST_OPTIONS,
                    "playlist_crossfade",
                    paramsOf(crossfade, "value")
                )
                return presenter.playlistRepository.update(playlist.withUpdatedCrossfade(crossfade))
            }

            5 -> {
                val viewModel = target as InputViewModel
                viewModel.setText(p1 as String)
                return Unit
            }

            6 -> {
                val manager = target as TokenSyncManager
                val token = p1 as String
                val scheduler = manager.scheduler
                // Because of subscribeOn, the token upload runs on the manager's scheduler once it
                // is subscribed.
                val request = manager.api.updateNotificationToken(FirebaseNotificationsToken(token))
                    .subscribeOn(scheduler)
                // Request failures come back as error results, not as stream errors.
                return request.toResponseOrError()
            }

            7 -> {
                val repository = target as FavoritesRepository<Any?>
                val items = p1 as List<*>
                val selection = repository.selection()
                val selectedIds = selection.selectedIds
                val idOf = selection.idOf
                // An empty list clears the ids, while a non-empty one adds to the existing ids and
                // removes none. With {a} selected, [b] emits {a, b} and [] emits {}.
                if (items.isEmpty()) {
                    selectedIds.clear()
                }
                for (item in items) {
                    selection.setSelected(idOf.invoke(item) as String, true)
                    selectedIds.add(idOf.invoke(item))
                }
                // toSet emits a copy, so later changes to selectedIds don't alter what
                // subscribers got.
                selection.selectedSubject.onNext(selectedIds.toSet())
                return Unit
            }

            8 -> {
                val presenter = target as MusicListPresenter
                val data = p1 as Pair<*, *>
                val music = data.first as Music
                val items = data.second as List<*>
                val mediaSelectionDelegate = presenter.mediaSelectionDelegate
                // Each play gets a new key made of the presenter's prefix plus a random UUID. The
                // !! below relies on set having made value non-null.
                mediaSelectionDelegate.set(presenter.selectionPrefix() + UUID.randomUUID())
                // Only MusicAdapterItem entries become media and other items are dropped. The
                // pair's music id goes to PlayerMedia along with them.
                val mediaItems = items.filterIsInstance<MusicAdapterItem>()
                    .map { item -> MusicMapper.map(item.music) }
                val media = PlayerMedia(mediaItems, music.id)
                presenter.audioSession.dispatchSessionAction(
                    PlayerCommand.PlayMedia(media, mediaSelectionDelegate.value!!)
                )
                return Unit
            }

            9 -> {
                val tracker = target as PositionTracker
                // Kind 9 returns the tracker's playable position for the given position and
                // direction, searched over its current tracks.
                return tracker.utils.findPlayablePosition(p1 as PositionAndDirection, tracker.currentTracks())
            }

            10 -> {
                val database = target as UserScopedDatabase
                // Kind 10 returns a reference to the database's path in the default
                // FirebaseDatabase instance.
                val firebaseDatabase = FirebaseDatabase.getInstance()
                val path = database.path()
                return firebaseDatabase.getReference(path)
            }

            else -> {
                val binding = target as AudioPlayerBinding
                val enabled = p1 as Boolean
                val relatedVideo = binding.playerRelatedVideoIv
                relatedVideo.isEnabled = enabled
                // A disabled button is drawn at 0.3 alpha. Enabled, clickable and alpha all follow
                // the same flag.
                relatedVideo.alpha = if (enabled) 1.0f else 0.3f
                relatedVideo.isClickable = enabled
                return Unit
            }
        }
    }
}
