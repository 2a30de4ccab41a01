/*
 * One function object whose kind field selects one of ten unrelated actions, with target cast to
 * whatever that kind needs, so a mismatched target or argument fails with ClassCastException. Some
 * kinds build and return reactive streams (play state, update checks, database snapshots). Others
 * act on views, services or activities and return Unit. Kind 7 returns a Boolean.
 */
package app.player

import android.content.Intent
import androidx.core.content.ContextCompat
import app.appupdate.AppUpdateInteractor
import app.appupdate.UpdateFlowCombiner
import com.google.android.play.core.appupdate.AppUpdateInfo
import result.ResultStatus
import app.audio.player.AudioPlayer
import app.callbacks2.PlaylistSongViewHolder
import app.dispatch.SwitchingConsumerAdapter
import com.google.firebase.database.DataSnapshot
import app.database.DatabaseQuery
import app.downloadstate.DownloadState
import app.mediasession.UserScopedDatabase
import app.music.download.MusicDownloadManager
import app.music.download.getOrCreate
import app.velvetec.SongCollection
import app.outcome.Present
import app.repository.TokenSyncManager
import app.scheduling.DelayScheduler
import app.ui2.VideoControlsPresenter
import app.ui4.setVisible
import qualarel.com.zumbacommons.download.MusicDownloadService
import qualarel.com.zumbacommons.extensions.applyFunction
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Flowable
import rx.Emitter
import rx.Observable
import zumba.com.syncplay.R
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

class PlayerUiActions(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // true maps straight to PLAYING; false goes through PlayStateMapper.map with the two
            // stopped states and the target as scheduler.
            0 -> if (p1 as Boolean) {
                Observable.just(PlayStateMapper.PlayState.PLAYING)
            } else {
                PlayStateMapper.map(
                    PlayStateMapper.PlayState.RECENTLY_STOPPED,
                    PlayStateMapper.PlayState.STOPPED,
                    target as DelayScheduler
                )
            }
            1 -> {
                val holder = target as PlaylistSongViewHolder
                val enabled = p1 as Boolean
                val binding = holder.musicBinding
                // Disabled rows are drawn at 30% opacity and enabled rows at full opacity.
                val alpha = if (enabled) 1.0f else 0.3f
                binding.titleText.alpha = alpha
                binding.thumbnailImage.alpha = alpha
                binding.secondaryProgressBar.alpha = alpha
                binding.subtitleText.alpha = alpha
                binding.iconImage.alpha = alpha
                // While the item is disabled its row takes no clicks.
                binding.swipeContent.isEnabled = enabled
                Unit
            }
            2 -> {
                val downloadManager = target as MusicDownloadManager
                val songCollection = p1 as SongCollection
                // The collection's state is marked as downloading, and both subjects receive the
                // same Present(true) before the service starts, so observers see the change at
                // once.
                val songCollectionState = downloadManager.downloadStates.cache.getOrCreate(songCollection.id) as DownloadState
                val downloading = Present(true)
                songCollectionState.isDownloading = true
                songCollectionState.downloadingSubject.onNext(downloading)
                songCollectionState.stateSubject.onNext(downloading)
                val context = downloadManager.context
                val intent = Intent(context, MusicDownloadService::class.java).putExtra(
                    "EXTRA_DOWNLOADING_PLAYLIST_ID",
                    songCollection.id
                ).putExtra("extra_downloading_playlist_name", songCollection.name)
                // On newer Android versions a service started this way must call startForeground
                // shortly after starting.
                ContextCompat.startForegroundService(context, intent)
                Unit
            }
            3 -> {
                val current = target as VideoControlsPresenter
                val progress = p1 as Float
                // Progress is a fraction, so 0.42 becomes 42; toInt truncates, so 0.999 becomes
                // 99.
                current.binding.progressBar.progress = (progress * 100.0f).toInt()
                Unit
            }
            4 -> {
                // Hands the Observable argument to applyFunction, with target as the function.
                @Suppress("UNCHECKED_CAST")
                applyFunction(target as Function1<Any?, Any?>, p1 as Observable<Any?>)
            }
            5 -> {
                val tokenSyncManager = target as TokenSyncManager
                // The current messaging token is stored; TokenSyncManager registers it when it changes.
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { token -> tokenSyncManager.userPreferences.updateFirebaseToken(token) }
                Unit
            }
            6 -> {
                val appUpdateInteractor = target as AppUpdateInteractor
                val updates = appUpdateInteractor.forceAppUpdateProvider.versionStatus
                // combineLatest emits only after both sources have emitted once, then again
                // whenever either emits, passing the latest pair to UpdateFlowCombiner.
                val minimumVersion = appUpdateInteractor.inAppUpdateHelper.installState.toFlowable()
                val combined = Flowable.combineLatest(
                    updates,
                    minimumVersion,
                    UpdateFlowCombiner<Boolean, ResultStatus<Throwable, AppUpdateInfo>, Any>(appUpdateInteractor)
                )
                // versionStatus is already subscribed on the network scheduler.
                combined
            }
            7 -> {
                // Returns true when the given position differs from the player's current one, e.g.
                // 3 against a current 2 gives true.
                val player = target as AudioPlayer
                (p1 as Int) != player.currentPosition
            }
            8 -> {
                val userScopedDatabase = target as UserScopedDatabase
                val query = p1 as DatabaseQuery
                // Each subscriber gets its own value listener on the query (SwitchingConsumerAdapter's
                // query branch), removed again when it unsubscribes.
                val observable = Observable.create(Observable.OnSubscribe<DataSnapshot> { subscriber ->
                    SwitchingConsumerAdapter(query, 9).call_2(subscriber)
                }).onBackpressureLatest()
                // onBackpressureLatest lets a slow consumer see only the newest snapshot;
                // toResponseOrError then wraps the stream.
                observable.toResponseOrError()
            }
            else -> {
                val audioPlayerActivity = target as AudioPlayerActivity
                val url = p1 as String
                // The title passed along is always the user_agreement string, whatever the url
                // points to.
                val string = audioPlayerActivity.getString(R.string.user_agreement)
                val putExtra = Intent(audioPlayerActivity, PdfViewerActivity::class.java).putExtra("extra_url", url).putExtra(
                    "extra_name",
                    string
                )
                audioPlayerActivity.startActivity(putExtra)
                Unit
            }
        }
    }
}
