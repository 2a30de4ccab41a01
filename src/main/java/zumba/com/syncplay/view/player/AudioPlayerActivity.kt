package zumba.com.syncplay.view.player

import android.content.Intent
import android.os.Bundle
import app.adapters.ActionHandler
import app.audio.player.PlaybackControls
import app.dispatch.ActionCallback
import app.music.download.UiActionFunction
import app.playlist.sheet.SheetActions
import rx.Observable
import zumba.com.syncplay.api.model.extensions.associatedVideo
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.widget.SeekBarOnSubscribe
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.PlayerViewHolder
import app.cast.RemoteRoutes
import app.dispatch.SwitchHandler
import app.music.player.PlayerSessionController
import app.player.PlayerUiActions
import app.player.ui.ScreenTracker
import app.playlist.ActionFunction
import app.rx.util.DispatchFunction
import app.ui.main.NavigationController
import app.ui4.clicks2
import audioplayback.AudioSessionWrapper
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import playback2.AudioPlayerViewModel
import playback2.GestureEventsBridge
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import zumba.com.syncplay.widget.infinitescroll.InfiniteScrollCategoriesManager

/**
 * The full music player screen, opened from the mini player. [presenter] turns the audio session
 * into the current song, its progress and its categories; the screen shows them and hands the
 * taps on to the presenter or to the shared callbacks (categories and playlists open in the main
 * screen through [navigationController], the associated video and the routine notes in their own
 * screens). Injected by app.di.AudioPlayerSubcomponentImpl, which sets the fields below.
 */
class AudioPlayerActivity : AppCompatActivity(), HasAndroidInjector {

    // Injected; not used by the screen itself yet.
    lateinit var filterProvider: Any
    lateinit var playbackProvider: Any
    lateinit var encryptionProvider: Any

    lateinit var screenTracker: ScreenTracker
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    internal lateinit var presenter: AudioPlayerViewModel
    /** The screen's view model ([presenter]), in call form. */
    @JvmName("currentPresenter")
    internal fun getPresenter(): AudioPlayerViewModel = presenter
    lateinit var castHelper: PlayerSessionController
    lateinit var remoteRoutes: RemoteRoutes
    lateinit var eventsBridge: GestureEventsBridge
    /** The music session the screen controls (next track, play/pause). */
    lateinit var audioSession: AudioSessionWrapper
    lateinit var navigationController: NavigationController

    lateinit var binding: PlayerViewHolder

    /** Scrolls the category tags. */
    val categoriesManager = InfiniteScrollCategoriesManager()

    /** Lives from onCreate to onDestroy. */
    val subscriptions = CompositeSubscription()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        binding = PlayerViewHolder.bind(findViewById(android.R.id.content))
        screenTracker.trackScreenClass(javaClass.simpleName)

        val presenter = presenter
        val ui = AndroidSchedulers.mainThread()
        subscriptions.addAll(
            presenter.music.observeOn(ui).subscribe { music ->
                binding.playerTitle.text = music.name
                binding.playerSubtitle.text = music.subtitle
                binding.playerPreReleaseIcon.visibility = if (music.isPreRelease) View.VISIBLE else View.GONE
                binding.playerExclusiveIcon.visibility = if (music.isZumbaExclusive) View.VISIBLE else View.GONE
            },
            presenter.routineTitle.observeOn(ui).subscribe { binding.playerPlayingFromText.text = it },
            presenter.sessionState.observeOn(ui).subscribe { binding.seekBar.progress = it },
            presenter.repeatEnabled.observeOn(ui).subscribe { binding.repeatButton.isSelected = it },
            presenter.distinctMusic.observeOn(ui).subscribe { noCategories ->
                binding.playerCategoriesRecyclerView.visibility = if (noCategories) View.GONE else View.VISIBLE
            },
            binding.playerAddSongToIv.clicks2().subscribe { presenter.addToPlaylistSubject.onNext(Unit) },
            binding.playerPlayingFromContainer.clicks2().subscribe { presenter.selectedTrackSubject.onNext(Unit) },
            // The playlist that is playing opens in the main screen.
            presenter.playbackPosition.observeOn(ui).subscribe { DispatchFunction(this, 6).invoke(it) },
            // A tapped category opens in the main screen.
            presenter.selectedCategory.observeOn(ui).subscribe { SwitchHandler(this, 8).invoke(it) },
            presenter.playAssociatedVideo.observeOn(ui).subscribe { ActionFunction(this, 11).invoke(it) },
            presenter.routineNotes.observeOn(ui).subscribe { PlayerUiActions(this, 9).invoke(it) },
            // The song's details, its progress and times, and the transport and favourite controls.
            presenter.music.observeOn(ui).subscribe { ActionHandler(binding, this).invoke(it) },
            presenter.music.observeOn(ui).subscribe { ActionCallback(binding, this).invoke(it.associatedVideo != null) },
            presenter.currentTrack.observeOn(ui).subscribe { app.dispatch.SwitchFunction(binding, 8).invoke(it) },
            presenter.combinedPlayback.observeOn(ui).subscribe { binding.playerElapsedTime.text = it },
            presenter.loading.observeOn(ui).subscribe { binding.playerDurationTime.text = it },
            audioSession.sessionManager.isPlaying().observeOn(ui).subscribe { binding.playerPlayPauseIv.isSelected = it },
            presenter.favoriteRoutine.observeOn(ui).subscribe { binding.playerFavoriteIv.isSelected = it },
            binding.playerPlayPauseIv.clicks2().subscribe { UiActionFunction(this, 6).invoke(null) },
            binding.playerNextIv.clicks2().subscribe { app.cache.callbacks.SwitchFunction(this, 8).invoke(null) },
            binding.playerPreviousIv.clicks2().subscribe { audioSession.playerStatus.skipToPrevious() },
            binding.playerFavoriteIv.clicks2().subscribe { SheetActions(this, 3).invoke(null) },
            binding.playerRelatedVideoIv.clicks2().subscribe { presenter.playAssociatedVideoClick.onNext(Unit) },
            // A drag on the seek bar seeks to that fraction of the song; the bar's progress at subscription is no drag.
            Observable.create(SeekBarOnSubscribe(binding.seekBar)).skip(1).subscribe { (audioSession.playerStatus as PlaybackControls).seek.onNext(it / 100f) },
            presenter.addToPlaylistRequests.observeOn(ui).subscribe { music ->
                startActivity(Intent(this, AddToPlaylistActivity::class.java).putExtra("media_item", music))
            }
        )
    }

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /** Read by the shared callbacks that serve this screen. */
        const val flags = 0
        const val stateFlags = 0
        const val stableFlag = 0
    }
}
