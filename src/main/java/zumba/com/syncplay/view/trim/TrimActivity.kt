/*
 * Lets the user pick a start and an end in a playlist song and save them as the song's trim.
 * onCreate reads the PlaylistSong from the intent, hands it to the view model, mutes the session
 * and dispatches a command to play the song. Track, position, slider and seek bar events pass
 * between TrimViewManager, the view model and the player. Save stores the range, returns RESULT_OK
 * and closes the screen. Cancel, a session error, a playlist result or a playlist error close it
 * without a result. All subscriptions share one composite that is ended in onDestroy.
 */
package zumba.com.syncplay.view.trim

import android.app.Activity
import android.os.Bundle
import audioplayback.AudioSessionWrapper
import app.audiosession.PlayerCommand
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.mapper.MusicMapper
import app.player.ui.formatDuration
import app.player.ui.toKeyValue
import app.trim.TrimActionFunction
import app.trim.TrimViewManager
import app.trim.TrimViewModel
import app.ui.base.BaseActivity
import app.views.clicks
import app.views.userChanges
import app.views.visibility
import insets.applyInsets
import app.rx.CompositeDisposable
import app.search.UiActionFunction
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

    /**
     * These lateinit collaborators must be set before onCreate, which reads all of them.
     */
    lateinit var audioSession: AudioSessionWrapper
    lateinit var presenter: TrimViewModel

    /** The screen's view model ([presenter]). */
    val viewModel: TrimViewModel
        get() = presenter
    lateinit var analytics: Analytics
    /**
     * This field is replaced in onCreate by a fresh manager bound to the trimProgress views.
     */
    lateinit var trimViewManager: TrimViewManager

    override val screenName: String
        get() = "Trim"

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TrimActivityBinding.inflate(layoutInflater, null, false)
    }
    private val disposables = CompositeDisposable()

    /**
     * This writes the start, end and length of the trim into the subtitle. When there is no trim,
     * or the end is 0, the whole track up to its media duration is used.
     */
    fun showTrimRange(
        audioTrack: AudioTrack,
        trim: SongOption.Trim?
    ) {
        val startMs = trim?.trimStartMs ?: 0L
        var endMs = trim?.trimEndMs ?: 0L

        // An end of 0 means no end was set.
        if (endMs == 0L) {
            endMs = audioTrack.mediaItem.durationMs()
        }

        // The division truncates. For example, a start of 30500 ms and a missing end on a 200000
        // ms track give 30, 200 and 169 seconds, because 169500 ms truncates to 169.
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
            // The header keeps clear of the status bar, the actions of the navigation bar.
            it.trimTopHeader.applyInsets { view, insets ->
                view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            }
            it.trimActions.applyInsets { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            }
            // The session is muted before the song to trim is started.
            audioSession.setMuted(true)
            trimViewManager = TrimViewManager(
                binding = it.trimProgress,
                activity = this
            )
            // The cast throws if the extra is missing or holds another type.
            val playlistSong = intent.getSerializableExtra("extras_playlist_song") as PlaylistSong
            // The song is given to the view model before any subscription is made and before
            // playback is dispatched.
            presenter.playlistSong = playlistSong
            // The music id is converted to a Long for the key-value pair sent with the trim_usage
            // event.
            val musicId = playlistSong.music.id.toLong()
            analytics.trackEvent(
                Analytics.Category.PLAYLIST,
                "trim_usage", toKeyValue(musicId, "music_id")
            )
            disposables.addAll(
                presenter.audioTrackStream.subscribe { track ->
                    trimViewManager.setTrack(track)
                    // Every new track refreshes both the slider views and the subtitle's range.
                    showTrimRange(track, track.trimOption)
                },
                // A moving slider pauses the song and shows the sliders' range (UiActionFunction kind 3).
                trimViewManager.trackSubject.subscribe { UiActionFunction(this, 3).invoke(it) },
                trimViewManager
                    .seekChanges
                    .subscribe {
                        // Seek positions from the manager are converted to Long before they reach
                        // the player.
                        audioSession.seekTo(it.toLong())
                    },
                // A released slider re-trims the playing track (DispatchFunction kind 1); only the save button saves the playlist.
                trimViewManager.trimSubject.subscribe { app.rx.util.DispatchFunction(this, 1).invoke(it) },
                trimViewManager
                    .rangeChanges
                    .subscribe { (first, _) ->
                        // Playback goes on from the new start.
                        audioSession.playerStatus.seekTo(first)
                    },
                presenter.position.subscribe {
                    // Playback positions from the view model move the progress marker in the trim
                    // views.
                    trimViewManager.setProgress(it)
                },
                it.trimSave.clicks().subscribe {
                    // The progress view is marked as selected before the trim is saved.
                    trimViewManager.showProgressSelected()
                    presenter.saveTrimmedRange(
                        playlistSong = playlistSong
                    )
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                Observable.merge(
                    presenter.sessionError,
                    it.trimCancel.clicks(),
                    presenter.playlistResult
                ).subscribe {
                    // These three sources share one handler, so each of them closes the screen
                    // without setting a result.
                    finish()
                },
                it.trimProgress.trimSeekBar
                    .userChanges()
                    .subscribe {
                        // Dragging the seek bar moves playback to the chosen position.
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
        // Ending the composite also ends the view model's subscriptions, which were added to it in
        // onCreate.
        disposables.unsubscribe()
    }

    /** Saves the trim set on the sliders to [playlistSong] (TrimActionFunction kind 0). */
    private fun TrimViewModel.saveTrimmedRange(playlistSong: PlaylistSong) =
        TrimActionFunction(0, this@TrimActivity, playlistSong).invoke(null)

    /**
     * Because this private extension is a shortcut to playerStatus.seekTo, a seekTo(Long) member
     * on AudioSessionWrapper would take precedence over it.
     */
    private fun AudioSessionWrapper.seekTo(position: Long) = playerStatus.seekTo(position)

    companion object
}
