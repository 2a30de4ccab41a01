package app.ui2

import androidx.core.content.ContextCompat
import app.callbacks2.DispatchingCallback
import app.ui.base.BaseFragment
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import player.VideoPlaybackController
import rxresponse.Outcome as LoadResult
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.AudioPlay
import rx.Emitter
import rx.Observable
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService

/**
 * Runs one of several callback bodies, selected by [caseIndex], against [target].
 */
class ServiceDispatcher(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?) : Any? {
    when (caseIndex) {
        0 -> {
          val events = (target as VideoPlaybackController).playerControls.events
          events.onNext(kotlin.Unit)
          return kotlin.Unit
        }
        1 -> {
          return (target as DispatchingCallback).call(null)
        }
        2 -> {
          val service = target as MediaPlaysJobService
          val list = p1 as List<*>
          // An empty batch makes no network call and returns an immediate success result.
          return if (list.isEmpty()) {
            Observable.just(LoadResult.fromData<Any>(Any()))
          } else {
            val repository = service.mediaPlaysApiDao
            // The report call is subscribed on the repository's network scheduler.
            @Suppress("UNCHECKED_CAST")
            val reported = repository.musicApiService.reportPlay(list as List<AudioPlay>).toResponseOrError().subscribeOn(repository.networkScheduler)
            reported.mapSuccess { Any() }
          }
        }
        3 -> {
          val snackbarContainer = (target as BaseFragment).getSnackbarContainer()
          val color = ContextCompat.getColor(snackbarContainer.context, R.color.error_snackbar_background)
          val snackbar = Snackbar.make(snackbarContainer, snackbarContainer.resources.getText(R.string.media_list_load_error), Snackbar.LENGTH_LONG)
          snackbar.view.setBackgroundColor(color)
          snackbar.show()
          return kotlin.Unit
        }
      else -> {
          val unit = p1 as kotlin.Unit
          val instance = FirebaseAuth.getInstance()
          // LATEST backpressure keeps only the newest pending value when the subscriber falls
          // behind.
          // Emits the signed-in user's id (null when signed out) on every auth state change.
          val create = Observable.create<LoadResult<String?>>({ emitter ->
            val listener = FirebaseAuth.AuthStateListener { auth -> emitter.onNext(LoadResult.fromData(auth.currentUser?.uid)) }
            instance.addAuthStateListener(listener)
            emitter.setCancellation { instance.removeAuthStateListener(listener) }
          }, Emitter.BackpressureMode.LATEST)
          // Subscribers first get a success for the trigger, then whatever the auth emitter
          // produces.
          return create.startWith(LoadResult.success<String?>(null))
        }
    }
  }
}
