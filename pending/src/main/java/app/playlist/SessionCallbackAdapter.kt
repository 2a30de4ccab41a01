/*
 * Puts one target object behind several callback interfaces so that a single class can serve many
 * call sites. Each method casts target to the type it expects and passes its argument on. In
 * apply, call and receive, kind picks the cast and the branch. The methods d, invoke and
 * registerBreadcrumbHandler ignore kind. If the target's type does not match the chosen branch, a
 * ClassCastException is thrown when the method runs.
 */
package app.playlist

import androidx.media3.common.PlaybackException
import androidx.media3.session.k_2
import androidx.media3.session.m_2
import androidx.media3.session.y_2
import app.cache.functions.Mapper
import app.cache.functions.Receiver
import app.checks.Condition
import app.listeners.ListenerGroup
import app.mapping.ValueExtractor
import app.media.ConnectionState
import app.session.PositionInfo
import app.transforms.Transform
import app.ui2.VideoControlsAction
import app.wrappers.ValueMapper
import qualarel.com.zumbacommons.extensions.applyMapper
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import zumba.com.syncplay.api.model.Playlist

class
SessionCallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Receiver, ListenerGroup.Event, m_2.a_2, Transform, Mapper, BreadcrumbSource {
    override fun apply(p1: Any): Any? = when (kind) {
        3 -> (target as ValueExtractor).invoke(p1)
        // Kind 4 still runs the extractor for its side effects, but it drops the result and
        // returns 0.0f. Kind 3 and every unlisted kind return the extractor's result.
        4 -> (target as ValueExtractor).invoke(p1).let { 0.0f }
        else -> (target as ValueExtractor).invoke(p1)
    }

    // Kind 5 and any unlisted kind both go to a ValueExtractor. Kind 6 goes to ActionFunction2, 7
    // to VideoControlsAction, 8 to Condition, and 9 goes through applyMapper with a ValueMapper.
    override fun call(t: Any?): Any? = when (kind) {
        5 -> (target as ValueExtractor).invoke(t)
        6 -> (target as ActionFunction2).invoke(t)
        7 -> (target as VideoControlsAction).invoke(t)
        8 -> (target as Condition).invoke(t)
        9 -> applyMapper(target as ValueMapper, t)
        else -> (target as ValueExtractor).invoke(t)
    }

    override fun d(k: k_2) {
        val position = target as PositionInfo
        // only replaces the controller's position info with a newer one
        if (k.isConnected() && k.k.isEmpty()) {
            val currentPosition = k.o.c
            if (currentPosition.timestamp < position.timestamp && y_2.a(position, currentPosition)) {
                k.o = k.o.l(position)
            }
        }
    }

    // Here target is the error to report and p1 is the listener that receives it, so one adapter
    // carries one error to each listener it is invoked with.
    override fun invoke(p1: Any?) {
        val error = target as PlaybackException
        (p1 as ConnectionState.Listener).onPlaybackError(error)
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) {
        // Passes the target and the handler on unchanged; kind plays no part.
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, breadcrumbHandler)
    }

    override fun receive(t: Any?) {
        when (kind) {
            // Kind 0 expects a Playlist or null, and PlaylistOpenAction throws on null. Every
            // other kind goes to a VideoControlsAction.
            0 -> (target as PlaylistOpenAction).invoke(t as Playlist?)
            else -> (target as VideoControlsAction).invoke(t)
        }
    }
}
