/*
 * One adapter class serving many callback interfaces: target holds the object each callback acts
 * on, and type picks the branch where several uses share one interface method. onCommitContent
 * turns an input method's content commit into a ReceivedContent and hands it to the
 * ContentEditText target. The other methods cast target to a handler, a command set or playback
 * info, then forward their argument. Each method assumes target has the matching runtime type; a
 * mismatch throws ClassCastException.
 */
package app.tasks

import actions.Action
import actions.Func
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import qualarel.com.zumbacommons.extensions.callMainHandler
import qualarel.com.zumbacommons.extensions.callResultHandler
import com.google.android.gms.tasks.OnSuccessListener
import content.ReceivedContent
import content.ViewContent
import editing.ContentEditText
import handlers.ResultHandler
import input.InputContentInfo
import mainscreen.MainEventHandler
import media.Player
import mediacommon.ListenerSet
import models.HandlerResult
import playback.PlaybackInfo
import reactive.Consumer
import reactive.Mapper
import screens.SheetEventHandler
import screens.TrimEventHandler
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.trim.TrimActivity

class ContentCommitAdapter(@JvmField val target: Any?, @JvmField val type: Int) :
    androidx.media3.session.k_2.c_2, androidx.media3.session.s_2.f_2, ListenerSet.Event<Any?>, Action<Any?>,
    Mapper<Any?, Any?>, Func<Any?, Any?>, OnSuccessListener<Any?>, Consumer<Any?> {

    /**
     * Returns false if the permission request fails. Otherwise it returns true only when
     * performReceiveContent returns null.
     */
    fun onCommitContent(info: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        val view = target as ContentEditText
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // On API 25 and above, with bit 1 of flags set, permission is requested first. The
        // platform InputContentInfo is then added to a copy of opts, so the caller's Bundle is
        // never changed.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                info.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = info.impl.getInputContentInfo() as Parcelable
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val impl = info.impl
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ReceivedContent.Builder
        // API 31 and above use the platform builder, while older versions fill a compat builder's
        // clip and source fields directly. Both paths use source 2.
        if (sdkInt >= 31) {
            builder = ReceivedContent.PlatformBuilder(clip, 2)
        } else {
            val compatBuilder = ReceivedContent.CompatBuilder()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        return ViewContent.performReceiveContent(view, builder.build()) == null
    }

    override fun accept(o: Any?) {
        val handler = target as MainEventHandler
        val stableFlag = MainActivity.stableFlag
        handler.invoke(o)
    }

    /**
     * The handler's result is cast to HandlerResult?, so any other non-null result type throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? = (target as ResultHandler).invoke(o) as HandlerResult?

    @Throws(RemoteException::class)
    override fun b(controller: androidx.media3.session.f_2, seq: Int) {
        controller.Y0((target as androidx.media3.session.k_2).c, seq)
    }

    @Throws(RemoteException::class)
    override fun c(callback: androidx.media3.session.r_2.c_2, seq: Int) {
        callback.d(seq, target as Player.Commands)
    }

    /**
     * Type 7 routes to callResultHandler, and every other type treats target as a
     * MainEventHandler.
     */
    override fun call(o: Any?): Any? = when (type) {
        7 -> callResultHandler(target as ResultHandler, o)
        else -> callMainHandler(target as MainEventHandler, o)
    }

    /**
     * Tells the listener passed in whether the target PlaybackInfo is playing.
     */
    override fun invoke(o: Any?) {
        val playbackInfo = target as PlaybackInfo
        (o as Player.Listener).onIsPlayingChanged(playbackInfo.isPlaying())
    }

    override fun onSuccess(o: Any?) {
        (target as ResultHandler).invoke(o)
    }

    /**
     * Only the cast of target differs by type: 3, 11, 12 and unlisted types expect a
     * ResultHandler, 5 a TrimEventHandler and 13 a SheetEventHandler. Each branch forwards o
     * unchanged.
     */
    override fun callAction(o: Any?) {
        when (type) {
            3 -> (target as ResultHandler).invoke(o)
            5 -> {
                val handler = target as TrimEventHandler
                val stableFlag = TrimActivity.stableFlag
                handler.invoke(o)
            }
            11 -> {
                val handler = target as ResultHandler
                val stableFlag = MaintenanceActivity.stableFlag
                handler.invoke(o)
            }
            12 -> (target as ResultHandler).invoke(o)
            13 -> (target as SheetEventHandler).invoke(o)
            else -> {
                val handler = target as ResultHandler
                val stableFlag = AudioPlayerActivity.stableFlag
                handler.invoke(o)
            }
        }
    }
}
