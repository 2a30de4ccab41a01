/*
 * Applies one state change chosen by `kind` to a captured `target`, casting the argument to the
 * type that branch needs. The changes cover toolbar titles, download progress, sheet navigation,
 * trimming, favorites, shuffle, repeat mode and player events. Kinds 3, 5 and 7 return a stream or
 * a value. The other kinds return Unit or whatever their last call returns.
 */
package app.playlist

import app.audio.player.AudioPlayer
import app.binding.CoordinatorPagerBinding
import app.binding.SwipeItemBinding
import app.login2.LoginFragment
import app.player.ui.FragmentTransactions
import playlists.PlaylistsFragment
import app.tasks.ViewBindRunnable
import app.ui4.hide
import app.ui4.setVisible
import qualarel.com.zumbacommons.extensions.toResponseOrError
import audio.player.engine.RepeatMode
import audio.player.engine.SessionOptionsCache
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import favorites.CacheUpdateAction
import favorites.FavoritesRepository
import kotlin.NoWhenBranchMatchedException
import reactive.BufferedObservable
import results.DownloadResult
import subjects.ValueSubject
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.trim.TrimActivity
import zumba.com.syncplay.view.video.VideoData

class PlayerStateHandler(
  private val target: Any,
  private val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? = when (kind) {
    0 -> {
      val binding = target as CoordinatorPagerBinding
      val playlist = p as Playlist
      binding.toolbar.setTitle(playlist.name)
    }
    1 -> {
      val binding = target as SwipeItemBinding
      val f = p as Float
      val loadingBar = binding.loadingBar
      // With 0.42 the bar is shown at 42. With 0 it is hidden. With 1.0 it shows 100, and the
      // downloaded icon is left as it is.
      loadingBar.setVisible(f > 0.0f)
      loadingBar.progress = (f * 100.0f).toInt()
      // The icon is hidden only while a download is partly done, and this branch never shows it
      // again.
      if (f > 0.0f && f < 1.0f) {
        val downloadedIcon = binding.playlistItemDownloadedIv
        downloadedIcon.hide()
      }
      Unit
    }
    2 -> {
      val fragment = target as PlaylistsFragment
      val pair = p as Pair<*, *>
      // Going through Number accepts either an Int or a Long as the id.
      val longValue = (pair.first as Number).toLong()
      val title = pair.second as String
      val fragmentManager = fragment.requireActivity().getSupportFragmentManager()
      FragmentTransactions.showPlaylistSheet(fragmentManager, longValue, title, MediaType.MUSIC)
      Unit
    }
    3 -> {
      val mapper = target as Function1<Any?, Any?>
      val result = p as DownloadResult
      // A success is mapped through the wrapped function. A failure is rewrapped with the same
      // error in a single-value stream. Any other subclass throws.
      if (result is DownloadResult.Success) {
        mapper.invoke(result.value) as BufferedObservable<*>?
      } else {
        if (result !is DownloadResult.Failure) throw NoWhenBranchMatchedException()
        BufferedObservable.just(DownloadResult.Failure(result.error))
      }
    }
    4 -> {
      val activity = target as TrimActivity
      val track = p as AudioTrack
      val viewManager = activity.trimViewManager
      viewManager.audioTrack = track
      // Binding happens later through the view manager's handler rather than inline, using the
      // track just stored on it.
      viewManager.handler.post(ViewBindRunnable(2, viewManager, track))
      val binding = activity.binding
      binding.titleText.text = track.mediaItem.name
      binding.subtitleText.text = track.mediaItem.displaySubtitle
      activity.showTrimRange(track, track.trimOption)
      Unit
    }
    5 -> {
      val videos = target as List<*>
      val videoData = p as VideoData
      // `startPosition` indexes the captured list directly, so a position outside it throws
      // IndexOutOfBoundsException.
      videos.get(videoData.startPosition) as Video?
    }
    6 -> {
      val fragment = target as LoginFragment
      val message = p as String
      fragment.showErrorMessage(message)
      Unit
    }
    7 -> {
      val repository = target as FavoritesRepository
      val id = p as String
      val cache = repository.cache
      // The id must already have a subject holding a Boolean. True leads to removal below, so true
      // marks a current favorite.
      val value = (cache.subjects.get(id) as ValueSubject<*>).value
      val booleanValue = value as Boolean
      // Only adding emits the id; for example false emits it, marks it selected and calls
      // `addFavorite`.
      if (!booleanValue) {
        repository.resultSubject.onNext(id)
      }
      // The cache is flipped before the request runs, and `CacheUpdateAction` receives the old
      // value.
      repository.cache.setSelected(id, !booleanValue)
      val request = if (booleanValue) repository.removeFavorite(id) else repository.addFavorite(id)
      val updateAction = CacheUpdateAction(repository, id, booleanValue)
      val withErrorHandling = request.i(FooterBinding(updateAction, 13))
      withErrorHandling.toResponseOrError()
    }
    8 -> {
      val player = target as AudioPlayer
      if (p as Boolean) {
        val media = player.currentMedia.value as PlayerMedia
        val audioTracks = media.audioTracks
        val index = player.currentIndex
        val track = audioTracks.get(index)
        // The current track stays first, the remaining tracks are shuffled after it.
        player.shuffledTracks = listOf(track) + (audioTracks - track).shuffled()
        player.currentIndex = 0
        player.log("Shuffle indices=${player.shuffleIndices()}")
        player.requestTrackAt(player.nextIndex())
      } else {
        val list = player.currentTracks()
        val track = player.currentTrack()
        // Finds the current track again in the unshuffled order; `indexOf` gives -1 when it is
        // absent.
        player.currentIndex = list.indexOf(track)
        player.requestTrackAt(player.nextIndex())
      }
      Unit
    }
    9 -> {
      val options = target as SessionOptionsCache
      val pair = p as Pair<*, *>
      val repeatMode = pair.first as RepeatMode
      // The pair must be ordered as (RepeatMode, session id).
      val sessionId = pair.second as String
      options.logger.log("PlayerOptions", "playlist or category scope repeat mode=$repeatMode, for session=$sessionId")
      options.setState(repeatMode, sessionId)
      Unit
    }
    else -> {
      val activity = target as AudioPlayerActivity
      // Ignores `p` and pushes null as the event.
      activity.presenter.events.onNext(null)
      Unit
    }
  }
}
