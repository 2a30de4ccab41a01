/*
 * Acts as a one-argument function whose body is fixed by caseIndex at construction. Each branch
 * casts target, and sometimes p1, to the type it needs, so a mismatched pair throws
 * ClassCastException when invoked. Branches either perform a player or UI side effect and return
 * Unit, or return a result or stream for the caller to subscribe to.
 */
package app.ui2

import app.callbacks2.DispatchingCallback
import app.emitters.EmitterAction
import app.reactive.ResponseObserver
import app.result.LoadResult
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import media.list.BaseMediaListFragment
import player.KindFunction1
import player.VideoPlaybackController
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
          return (target as DispatchingCallback).call()
        }
        2 -> {
          val service = target as MediaPlaysJobService
          val list = p1 as List<*>
          // An empty batch skips the reportPlay network call entirely and returns an immediate
          // result instead, so only non-empty lists reach the API.
          return if (list.isEmpty()) {
            ResponseObserver(LoadResult(Any(), null))
          } else {
            val repository = service.mediaPlays
            val reported = repository.api.reportPlay(list).toResponseOrError().C(repository.networkScheduler)
            reported.mapSuccess(KindFunction1(3))
          }
        }
        3 -> {
          val snackbarContainer = (target as BaseMediaListFragment).snackbarContainer()
          val color = I.b_2.getColor(snackbarContainer.context, 2131100547)
          val snackbar = Snackbar.make(snackbarContainer, snackbarContainer.resources.getText(2131951803), Snackbar.LENGTH_LONG)
          snackbar.view.setBackgroundColor(color)
          snackbar.show()
          return kotlin.Unit
        }
      else -> {
          // p1 must be Unit; that same value becomes the success payload emitted before anything
          // from the auth emitter.
          val unit = p1 as kotlin.Unit
          val instance = FirebaseAuth.getInstance()
          // LATEST backpressure keeps only the newest pending emission when the subscriber falls
          // behind.
          val create = Observable.create(EmitterAction(instance, 13), Emitter.BackpressureMode.LATEST)
          return create.startWith(LoadResult.success(unit))
        }
    }
  }
}
