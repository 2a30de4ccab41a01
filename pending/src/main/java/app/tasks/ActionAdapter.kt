package app.tasks

import actions.Action
import actions.Func
import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.Transformer
import qualarel.com.zumbacommons.extensions.callEventHandler
import qualarel.com.zumbacommons.extensions.callTransformer
import qualarel.com.zumbacommons.extensions.onErrorCall
import qualarel.com.zumbacommons.extensions.onSuccessCall
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import errors.ErrorHandler
import events.EventHandler
import mapping.ValueMapper
import media.Player
import mediacommon.ListenerSet
import mediaplays.MediaPlaysCall
import reactive.Consumer
import reactive.Mapper
import repository.DataRepository
import results.MappedResult
import retrofit2.Response
import success.SuccessHandler
import ui.SlidingPanel
import videoscreen.VideoEventHandler
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * `type` selects the branch in call and callAction. The other methods ignore it.
 */
class ActionAdapter(@JvmField val target: Any?, @JvmField val type: Int) :
    ListenerSet.Event<Any?>, Mapper<Any?, Any?>, Func<Any?, Any?>, Action<Any?>, Consumer<Any?> {

    override fun accept(o: Any?) {
        (target as EventHandler).invoke(o)
    }

    override fun apply(o: Any?): Any? = (target as ValueMapper).invoke(o) as MappedResult?

    override fun call(o: Any?): Any? = when (type) {
        2 -> (target as ValueMapper).invoke(o) as Boolean?
        3 -> (target as ValueMapper).invoke(o) as Boolean?
        6 -> (target as ValueMapper).invoke(o) as Response<*>?
        7 -> {
            val api = (target as MediaPlaysJobService).api
            // Errors go to ErrorHandler(5) and successes to SuccessHandler(2), subscribed on the
            // api's scheduler. Only successful responses are passed on.
            val observable = Observables.asEmitter(MediaPlaysCall(api, 0))
                .toResponseOrError()
                .onErrorCall(ErrorHandler(5))
                .onSuccessCall(SuccessHandler(2))
                .subscribeOn(api.scheduler)
            observable.onlySuccess()
        }
        8 -> callTransformer(target as Transformer, o)
        9 -> callEventHandler(target as EventHandler, o)
        else -> (target as DataRepository).updates.E(1)
    }

    override fun invoke(o: Any?) {
        val session = target as androidx.media3.session.z_2
        (o as Player.Listener).onMetadataChanged(session.D)
    }

    /**
     * Types 5 and 11 behave the same. Any type other than 4, 5 or 11 takes the panel branch.
     */
    override fun callAction(o: Any?) {
        when (type) {
            4 -> {
                val handler = target as VideoEventHandler
                val stableFlag = VideoPlayerActivity.stableFlag
                handler.invoke(o)
            }
            5 -> (target as EventHandler).invoke(o)
            11 -> (target as EventHandler).invoke(o)
            else -> {
                val panel = target as SlidingPanel
                val emitter = o as rx.c_2<Unit>?
                val view = panel.view
                // A height of 0 means the view is not laid out yet, so the move is posted to run
                // after layout.
                if (view.height > 0) {
                    // A null emitter throws here, but only on the laid-out path.
                    emitter!!
                    view.translationY = view.height.toFloat()
                    emitter.onNext(Unit)
                } else {
                    // Not laid out yet: move the view once it has a height
                    view.post(ViewCallbackTask(3, emitter, panel))
                }
            }
        }
    }
}
