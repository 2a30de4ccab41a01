/*
 * Dispatches one Function1 call to a behavior chosen by the constructor's kind, from click signals
 * and download checks to login handling, token-failure logging and starting players. Most branches
 * cast target and p1 to the types that kind expects, so a mismatched pair throws
 * ClassCastException, and branches using !! throw on a null argument.
 */
package app.playlist

import android.content.Intent
import app.audio.player.AudioPlayer
import app.common.Logger
import app.common.isExpectedError
import app.logging.LogWriter
import app.player.ui.TimeFormatter
import app.player.ui.ErrorViews
import app.login.LoginResult
import app.login2.LoginViewModel
import app.player.ui.PlayerControlsView
import app.playlist2.ClickEmitter
import app.playlist.PlaylistViewModel as PlaylistController
import app.repository.TokenSyncManager
import result.ResultStatus as DownloadResult
import qualarel.com.zumbacommons.extensions.firstOfMapTo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.player.audio.model.AudioTrack
import feedback.FeedbackDialogFragment
import media.list.VideoListFragment
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity

/** Maps a success value of a result. */
private typealias ResultMapper = (Any?) -> Any?

class ActionFunction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
	// Kinds outside 0 to 10 all reach the last branch.
	override fun invoke(p1: Any?): Any? =
		when (kind) {
			// Ignores p1 and emits a single Unit on clicks.
			1 -> {
				(target as ClickEmitter).clicks.onNext(Unit)
				Unit
			}
			// take(1) keeps only the first emission of the looked-up stream; a null id throws
			// before the lookup runs.
			2 -> {
				// the download view model's lookup of one download (its repository's observeDownload)
				val viewModel = target as (Any?) -> Any?
				val id = p1 as Long?
				(viewModel.invoke(id!!) as rx.Observable<*>).take(1)
			}
			// An empty list gives true; a null list throws.
			0 -> {
				val controller = target as PlaylistController
				val songs = p1 as List<PlaylistSong>?
				songs!!.all { controller.downloadManager.isDownloaded(it.music.id) }
			}
			// Failure keeps its value and skips the mapper; only Success values are mapped.
			3 -> {
				val mapper = target as ResultMapper
				val result = p1 as DownloadResult<*, *>
				when (result) {
					is DownloadResult.Failure -> DownloadResult.Failure<Any?, Any?>(result.value)
					is DownloadResult.Success -> DownloadResult.Success<Any?, Any?>(mapper.invoke(result.value))
				}
			}
			4 -> {
				val view = target as PlayerControlsView
				val millis = p1 as Long
				// Truncates to whole seconds: 90500 ms gives 90.5f, then 90.
				view.controllerOverlay.timeText.text = TimeFormatter.formatDuration((millis / 1000.0f).toInt())
				Unit
			}
			5 -> firstOfMapTo(target, p1)
			6 -> {
				(target as FeedbackDialogFragment).dismiss()
				Unit
			}
			7 -> {
				val viewModel = target as LoginViewModel
				val loginResult = p1 as LoginResult?
				viewModel.view.setLoading(false)
				// A null result throws here, after loading has already been cleared.
				// The cases map as in auth.login.ui.LoginPresenter.handleState.
				when (val result = loginResult!!) {
					is LoginResult.Success -> viewModel.view.onToken(result.firstName)
					is LoginResult.Idle -> viewModel.view.mainLoginScreen.showSubscriptionExpired()
					is LoginResult.Loading -> viewModel.view.mainLoginScreen.showSubscriptionUpgrade()
					is LoginResult.Canceled -> viewModel.view.mainLoginScreen.navigateToHome()
					is LoginResult.Error -> {
						val activity = viewModel.view.requireActivity()
						ErrorViews.showError(activity, result.error.error)
					}
				}
				Unit
			}
			8 -> {
				val tokenSyncManager = target as TokenSyncManager
				val error = p1 as Throwable?
				tokenSyncManager.tokenStore.saveToken(null)
				// Kept as is for a null error; otherwise replaced below with the cause messages
				// and the error's class name.
				var message = "TAG: NotificationsTokenDao , message: Could not update notification token , throwable message: "
				if (error != null) {
					// collect the messages of at most four causes
					var causeMessages = ""
					var cause: Throwable? = error
					var depth = 0
					// Appends up to four messages down the cause chain, each after ". "; an error
					// "a" caused by "b" yields ". a. b".
					while (depth < 4 && cause != null) {
						causeMessages = "$causeMessages. ${cause.message ?: ""}"
						if (cause.cause == cause) {
							break
						}
						cause = cause.cause
						depth++
					}
					message = "TAG: NotificationsTokenDao , message: Could not update notification token , throwable message: " +
						"$causeMessages throwable class: ${error.javaClass.name}"
				}
				// The original error becomes the cause, keeping its stack trace beside the
				// composed message.
				val reported = Throwable(message, error)
				// Crashlytics gets the report only when none of the error, its cause or that
				// cause's cause counts as expected; LogWriter records it either way.
				if (!isExpectedError(error) && !isExpectedError(error?.cause) && !isExpectedError(error?.cause?.cause)) {
					FirebaseCrashlytics.getInstance().recordException(reported)
				}
				LogWriter.write(reported, Logger, "NotificationsTokenDao", "tag")
				Unit
			}
			9 -> {
				val fragment = target as VideoListFragment
				val data = p1 as VideoData.SingleVideoData?
				val context = fragment.requireContext()
				// A null argument throws before startActivity.
				fragment.startActivity(VideoPlayerActivity.createIntent(context, data!!))
				Unit
			}
			10 -> {
				val audioPlayer = target as AudioPlayer
				val track = p1 as AudioTrack
				val manager = audioPlayer.playersManager
				// first throws NoSuchElementException when no player of the track's type other
				// than the active one exists.
				val nextPlayer = manager.players.first {
					it.type == track.playerType && it !== manager.activePlayer
				}
				// The holder points at nextPlayer before preparation begins.
				manager.nextPlayerHolder.set(nextPlayer)
				nextPlayer.prepare(track, false)
				audioPlayer.log("Next track prepared: $track")
				Unit
			}
			else -> {
				// Unlike kind 9, builds the intent directly, with a title extra taken from the
				// video name.
				val context = target as AudioPlayerActivity
				val video = p1 as Video?
				val data = VideoData.SingleVideoData(video!!)
				val intent = Intent(context, VideoPlayerActivity::class.java)
					.putExtra("title", video.name)
					.putExtra("data", data)
				context.startActivity(intent)
				Unit
			}
		}
}
