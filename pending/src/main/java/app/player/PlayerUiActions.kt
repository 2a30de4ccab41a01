package app.player

import android.content.Intent
import androidx.core.content.ContextCompat
import app.appupdate.AppUpdateInteractor
import app.appupdate.UpdateFlowCombiner
import app.audio.player.AudioPlayer
import app.callbacks2.PlaylistSongViewHolder
import app.database.DatabaseQuery
import app.dispatch.ResultCallback
import app.dispatch.SwitchingConsumerAdapter
import app.downloadstate.DownloadState
import app.mediasession.UserScopedDatabase
import app.music.download.MusicDownloadManager
import app.velvetec.SongCollection
import app.outcome.Present
import app.repository.TokenSyncManager
import app.rxbridge.DatabaseQueryEmitter
import app.rxutil.applySchedulers
import app.scheduling.DelayScheduler
import app.ui2.VideoControlsPresenter
import app.ui4.toggleVisibility
import qualarel.com.zumbacommons.download.MusicDownloadService
import qualarel.com.zumbacommons.extensions.applyFunction
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Flowable
import rx.Emitter
import rx.Observable
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.ItemPlaylistSongBinding
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

/**
 * Dispatches on kind; the expected types of target and of the argument change with each kind, and
 * a mismatch throws ClassCastException.
 */
class PlayerUiActions(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // When playing, this emits PLAYING at once. Otherwise PlayStateMapper goes from
            // RECENTLY_STOPPED to STOPPED on the target's scheduler.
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
                val binding = holder.binding as ItemPlaylistSongBinding
                // A disabled item is dimmed to 30% opacity on every visible part, including the
                // download state icon.
                val alpha = if (enabled) 1.0f else 0.3f
                binding.songInfo.title.alpha = alpha
                binding.thumbnail.alpha = alpha
                binding.downloadButton.alpha = alpha
                binding.durationText.alpha = alpha
                holder.downloadStateBinding.value.icon.alpha = alpha
                val clickBlocker = binding.musicItemClickBlocker
                // The blocker intercepts clicks while the item is disabled
                toggleVisibility(2, clickBlocker, !enabled)
                Unit
            }
            2 -> {
                val downloadManager = target as MusicDownloadManager
                val songCollection = p1 as SongCollection
                // The state is marked as downloading and pushed to both subjects before the
                // service starts, so observers see the change without waiting for the service.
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
                // soon after it starts, or the system stops it.
                ContextCompat.startForegroundService(context, intent)
                Unit
            }
            3 -> {
                val current = target as VideoControlsPresenter
                val progress = p1 as Float
                // The progress is a fraction scaled to 0–100 and truncated, so 0.427 gives 42.
                current.binding.progressBar.progress = (progress * 100.0f).toInt()
                Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                applyFunction(target as Function1<Any?, Any?>, p1 as Observable<Any?>)
            }
            5 -> {
                val tokenSyncManager = target as TokenSyncManager
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(SwitchingConsumerAdapter(6, ResultCallback(tokenSyncManager, 7)))
                Unit
            }
            6 -> {
                val appUpdateInteractor = target as AppUpdateInteractor
                val updates = appUpdateInteractor.updateSource.updates
                val minimumVersion = appUpdateInteractor.forceUpdateProvider.minimumRequiredVersion().toFlowable()
                // Nothing is emitted until both the updates and the minimum version have produced
                // a value. After that, a new value from either one emits again.
                val combined = Flowable.combineLatest(
                    updates,
                    minimumVersion,
                    UpdateFlowCombiner(appUpdateInteractor)
                )
                applySchedulers(combined, appUpdateInteractor.schedulers)
            }
            7 -> {
                val player = target as AudioPlayer
                (p1 as Int) != player.currentPosition
            }
            8 -> {
                val userScopedDatabase = target as UserScopedDatabase
                val query = p1 as DatabaseQuery
                val observable = Observable.create(
                    DatabaseQueryEmitter(userScopedDatabase, query),
                    Emitter.BackpressureMode.LATEST
                )
                observable.toResponseOrError()
            }
            else -> {
                // Every kind not matched above ends up here and opens the agreement PDF at the
                // given URL.
                val audioPlayerActivity = target as AudioPlayerActivity
                val url = p1 as String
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
