package zumba.com.syncplay.view.trim

import android.app.Activity
import android.os.Bundle
import audioplayback.AudioSessionWrapper
import app.audiosession.PlayerCommand
import app.insets.applyActions
import app.mapper.MusicMapper
import app.player.ui.formatDuration
import app.player.ui.toKeyValue
import app.rx.CompositeDisposable
import app.trim.TrimViewManager
import app.trim.TrimViewModel
import app.ui.base.BaseActivity
import app.views.clicks
import app.views.userChanges
import app.views.visibility
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.SongOption
import com.meldetor.player.audio.model.toPlayerMedia
import player.analytics.Analytics
import rx.Observable
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.databinding.TrimActivityBinding

/**
 * Activity responsible for trimming given song
 */
class TrimActivity : BaseActivity() {

    lateinit var audioSession: AudioSessionWrapper
    lateinit var presenter: TrimViewModel
    lateinit var analytics: Analytics
    lateinit var trimViewManager: TrimViewManager

    override val screenName: String
        get() = "Trim"

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TrimActivityBinding.inflate(layoutInflater, null, false)
    }
    private val disposables = CompositeDisposable()

    private fun showTrimRange(
        audioTrack: AudioTrack,
        trim: SongOption.Trim?
    ) {
        // A null trim means the whole song, starting at 0.
        val startMs = trim?.trimStartMs ?: 0L
        var endMs = trim?.trimEndMs ?: 0L

        // An end of 0 means untrimmed, so the track's full duration is used instead.
        if (endMs == 0L) {
            endMs = audioTrack.mediaItem.durationMs()
        }

        // Integer conversion truncates to whole seconds. For example, start 0 and end 185900 ms
        // give end 185 s and duration 185 s.
        val startTimeText = formatDuration((startMs / 1000f).toInt())
        val stopTimeText = formatDuration((endMs / 1000f).toInt())
        val durationText = formatDuration(((endMs - startMs) / 1000f).toInt())

        binding.trimSubtitle.text = getString(R.string.trim_song_sub_title, startTimeText, stopTimeText, durationText)
    }

    @Suppress("LongMethod")
    public override fun onCreate(savedInstanceState: Bundle?) {
        binding.let {
            super.onCreate(savedInstanceState)
            setContentView(it.root)
            it.trimTopHeader.applyActions { _, _, bottom ->
                bottom
            }
            it.trimProgress.root.applyActions { _, _, _ ->
                0
            }
            it.trimActions.applyActions { _, _, _ ->
                0
            }
            // The session is muted before the song starts at the end of onCreate.
            audioSession.setMuted(true)
            trimViewManager = TrimViewManager(
                binding = it.trimProgress,
                activity = this
            )
            // The cast throws if the extra is missing or has another type, so callers must always
            // pass a PlaylistSong.
            val playlistSong = intent.getSerializableExtra("extras_playlist_song") as PlaylistSong
            val musicId = playlistSong.music.id.toLong()
            analytics.trackEvent(
                Analytics.Category.PLAYLIST,
                "trim_usage", toKeyValue(musicId, "music_id")
            )
            disposables.addAll(
                presenter.audioTrackStream.subscribe { (track, trim) -> showTrimRange(track, trim) },
                trimViewManager
                    .seekChanges
                    .subscribe {
                        audioSession.seekTo(it.toLong())
                    },
                trimViewManager
                    .rangeChanges
                    .subscribe { (first, _) ->
                        audioSession.setCurrentMediaItemIndex(0, first.toLong())
                    },
                presenter.position.subscribe {
                    trimViewManager.setProgress(it)
                },
                it.trimSave.clicks().subscribe {
                    trimViewManager.showProgressSelected()
                    // The OK result and finish follow the save call directly. They do not wait for
                    // playlistResult.
                    presenter.saveTrimmedRange(
                        playlistSong = playlistSong
                    )
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                Observable.merge(
                    presenter.sessionError,
                    it.trimCancel.clicks(),
                    presenter.playlistResult
                ).subscribe {
                    finish()
                },
                it.trimProgress.trimSeekBar
                    .userChanges()
                    .subscribe {
                        audioSession.seekTo(it.toLong())
                    },
                presenter.playlistError.subscribe { finish() },
                presenter.isUpdating.subscribe(it.progress.baseProgress.visibility()),
                presenter.subscriptions
            )

            // start playing the song to trim
            presenter.audioSession
                .dispatchSessionAction(
                    PlayerCommand.PlayMedia(
                        MusicMapper.map(playlistSong).toPlayerMedia(), "TrimActivity"
                    )
                )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        audioSession.setMuted(true)
        disposables.unsubscribe()
    }

    companion object
}
