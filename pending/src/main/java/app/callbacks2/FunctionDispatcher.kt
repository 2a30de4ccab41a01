package app.callbacks2

import app.audio.sessionTrack
import app.audio.trackProgress
import app.music.download.MusicDownloadManager
import app.filters.StateMatcher
import app.items.Identifiable
import app.music.EmptyMusicItem
import app.music.ExclusiveNoticeItem
import ui.adapteritems.MusicAdapterItem
import app.music.MusicHeaderItem
import app.musiclist.MusicListPresenter
import app.session.SessionCommand
import app.sessions.SessionAction
import app.sessions.SessionOption
import app.states.State
import app.states.TargetState
import app.values.ValueReceiver
import qualarel.com.zumbacommons.extensions.handleDoubleValue
import com.meldetor.player.audio.model.PlayerMedia
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.view.video.VideoPresenter

/**
 * kind selects the branch and fixes the expected target and value types. A mismatch fails with
 * ClassCastException when invoked.
 */
class FunctionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val presenter = target as PlaylistPresenter
            val media = value as PlayerMedia
            val audioSession = presenter.audioSession
            // The prefix tags the session so sessionTrack(playlistPrefix) can recognise this
            // playlist's playback.
            audioSession.send(SessionCommand.Play(media, presenter.playlistPrefix))
            Unit
        }
        1 -> {
            val manager = target as MusicDownloadManager
            val id = value as Long
            manager.downloads.observe(id)
        }
        2 -> {
            // The result depends only on whether the value is a TargetState.
            target as StateMatcher
            (value as State) is TargetState
        }
        3 -> {
            val presenter = target as VideoPresenter
            val option = value as SessionOption
            val controller = presenter.sessionController
            val action = SessionAction.Select(option)
            controller.sessionActions.onNext(action)
            Unit
        }
        4 -> {
            val presenter = target as MusicListPresenter
            val list = value as List<*>
            val sessionKey = presenter.sessionKey
            val audioSession = presenter.audioSession
            // A non-empty list yields a header, one item per music, and a trailing notice if any
            // is exclusive. For example, 3 songs with one exclusive give 5 items.
            if (!list.isEmpty()) {
                val musicItems = list.map { element ->
                    val music = element as Music
                    val musicSelected = presenter.musicSelectedSubject
                    val actionClick = presenter.actionItemClick
                    val isFavorite = presenter.favorites.isFavorite(music.id)
                    val sessionTrack = audioSession.sessionTrack(sessionKey)
                    val progress = audioSession.trackProgress(sessionKey, music.id)
                    val playable = presenter.playbackGate.canPlay()
                    MusicAdapterItem(music, musicSelected, actionClick, isFavorite, sessionTrack, progress,
                        canBePlayed = playable)
                }
                val hasExclusive = musicItems.any { it.music.isZumbaExclusive }
                val withHeader = listOf(MusicHeaderItem()) + musicItems
                val exclusiveNotice = ExclusiveNoticeItem()
                if (hasExclusive) withHeader + exclusiveNotice else withHeader.toList()
            } else {
                // An empty list still gives one row so the list is never blank.
                listOf(EmptyMusicItem())
            }
        }
        5 -> handleDoubleValue(target as ValueReceiver, value as Double)
        else -> {
            // Keeps source order and any duplicates, and every element must be Identifiable. For
            // example, ids {2} over source ids 1, 2, 2 returns both 2s.
            val source = target as List<*>
            val ids = value as Set<*>
            val result = ArrayList<Any?>()
            for (element in source) {
                if (ids.contains((element as Identifiable).id)) {
                    result.add(element)
                }
            }
            result
        }
    }
}
