package app.adapters

import android.os.RemoteException
import android.os.SystemClock
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.filters.ItemFilter
import app.futures.FutureUtils
import app.handlers.EventHandler
import app.mappers.FloatMapper
import app.media.BrowseItem
import app.reactive.Condition
import app.reactive.ResultCallback
import app.tasks.BrowseParams
import app.tasks.BrowseResult

class RemoteCallbackDelegate(
    val target: Any,
    val tag: Int,
) :
    Action1<Any?>, Func1<Any?, Any?>,
    androidx.media3.session.k_2.c_2, androidx.media3.session.x_2.e_2,
    ResultCallback, Condition {


    /** ResultCallback **/
    override fun apply(p0: Any): Any? {
        return (target as FloatMapper).invoke(p0)
    }

    /** k_2.c_2 **/
    @Throws(RemoteException::class)
    override fun b(session: androidx.media3.session.f_2, sequence: Int) {
        // The sequence number is passed through unchanged, with null as the last argument.
        session.g0((target as androidx.media3.session.k_2.e_2).`this$0`.c, sequence, null)
    }

    /** Func1 **/
    override fun call(p0: Any?): Any? {
        return (target as ActionHandler).invoke(p0)
    }

    /** x_2.e_2 **/
    override fun e(
        sessionImpl: androidx.media3.session.s_2,
        controller: androidx.media3.session.r_2.d_2,
        sequence: Int
    ): Any? {
        val params = target as BrowseParams?
        val librarySession = sessionImpl as androidx.media3.session.o_2
        // The recent root is served only when the params ask for recent items and the controller
        // passes the s_2.j check.
        if (params != null &&
            params.recent && androidx.media3.session.s_2.j(controller)
        ) {
            // When h.m is null, the request completes with error code -6 instead of an item.
            val future = if (librarySession.h.m != null) {
                val clippingBuilder = BrowseItem.ClipConfig.Builder()
                val liveBuilder = BrowseItem.LiveConfig.Builder()
                val requestInfo = BrowseItem.RequestInfo.DEFAULT
                val metadataBuilder = androidx.media3.common.b_2.a_2()
                metadataBuilder.p = true
                metadataBuilder.q = false
                val metadata = androidx.media3.common.b_2(metadataBuilder)
                // The fixed id "androidx.media3.session.recent.root" marks this item as the root
                // for recent items.
                val item = BrowseItem(
                    "androidx.media3.session.recent.root",
                    BrowseItem.ClipProperties(clippingBuilder),
                    null,
                    BrowseItem.LiveConfig(liveBuilder),
                    metadata,
                    requestInfo
                )
                BrowseResult.checkItem(item)
                // Result code 0 is stamped with the current elapsed realtime. Both outcomes return
                // an already completed future.
                FutureUtils.completed(BrowseResult(0, SystemClock.elapsedRealtime(), params, item, 2))
            } else {
                FutureUtils.completed(BrowseResult.ofError(-6))
            }
            return future
        }
        // All other requests go to s(controller), and this method then always throws.
        librarySession.s(controller)
        throw NullPointerException()
    }

    /** Condition **/
    override fun test(p0: Any): Boolean {
        return (target as ItemFilter).invoke(p0) as Boolean
    }

    /** Action1 **/
    override fun accept(t: Any?) {
        // Tags 0, 6 and 7 run an ActionHandler. Any other tag goes to an EventHandler.
        when (tag) {
            0 -> (target as ActionHandler).invoke(t)
            6 -> (target as ActionHandler).invoke(t)
            7 -> (target as ActionHandler).invoke(t)
            else -> (target as EventHandler).invoke(t)
        }
    }
}
