/*
 * Adapts one object, sent, to several callback interfaces, so a single instance can act as a
 * component factory, a function, an action, a listener event or an SQLite helper factory. Most
 * methods cast sent to a Kotlin function and forward their arguments, so the value given at
 * construction must match the interface the caller uses, or the cast throws ClassCastException.
 * classId matters only in invoke and in call: invoke picks between two listener events, and in
 * call only id 8 goes through a helper instead of invoking sent directly.
 */
package app.adapters2

import android.content.Context
import androidx.media3.session.z_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.common.Transformer
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.ComponentKey
import app.media.ConnectionState
import app.media.ListenerCallback
import app.media.MediaMetadata
import app.sqlite.SupportSqliteConfigFactory
import app.sqlite.SupportSqliteOpenHelper
import qualarel.com.zumbacommons.extensions.applyCallOnNext
import com.google.firebase.messaging.FirebaseMessagingRegistrar

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class DatabaseConfigFactory(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Func1, Action1, Func2, ComponentFactory, Transformer,
    SupportSqliteOpenHelper.Factory {

    override fun create(container: ComponentContainer): Any? {
        // sent must be a ComponentKey; the container is passed through and whatever comes back is
        // returned unchanged.
        return FirebaseMessagingRegistrar.a(sent as ComponentKey, container)
    }

    /**
     * Passes o to the object in sent, then returns o itself rather than any result of that call,
     * so the value moves on unchanged.
     */
    override fun apply(o: Any?): Any? {
        (sent as com.google.common.cache.b_2.m_2).b.l(o)
        return o
    }

    /**
     * sent must be a Context; both checks below run before anything is built.
     */
    override fun create(configuration: SupportSqliteOpenHelper.Configuration): SupportSqliteOpenHelper {
        val context = sent as Context
        val name = configuration.name
        val callback = configuration.callback
        // The callback is checked first, so a configuration that lacks both a callback and a name
        // reports the callback message.
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        // Example: a name of "" passes the null test but has length 0, so it is rejected here as
        // well.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Configuration that keeps the database out of backups and allows data loss on recovery.
        SupportSqliteOpenHelper.Configuration(context, name, callback, true, true)
        return SupportSqliteConfigFactory(context, name, callback, true, true)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            1 -> return (sent as Function1<Any?, Any?>).invoke(o)
            5 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // Id 8 passes both the function and the value to applyCallOnNext and returns that
            // helper's result.
            8 -> return applyCallOnNext(sent as Function1<Any?, Any?>, o)
            12 -> return (sent as Function1<Any?, Any?>).invoke(o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    /**
     * Id 0 reports the MediaMetadata in sent with the fixed first argument 2; any other id reads P
     * from the z_2 in sent.
     */
    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val metadata = sent as MediaMetadata
                (o as ConnectionState.Listener).onMetadataChanged(2, metadata)
                return
            }
            else -> {
                val info = sent as z_2
                (o as ConnectionState.Listener).onInfoChanged(info.P)
                return
            }
        }
    }

    /**
     * Id 4 and every other id behave the same: sent must be a two-argument function, and its
     * result is returned.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        when (classId) {
            4 -> return (sent as Function2<Any?, Any?, Any?>).invoke(o, o1)
            else -> return (sent as Function2<Any?, Any?, Any?>).invoke(o, o1)
        }
    }

    override fun perform(o: Any?) {
        // sent is cast before the when, so a sent that is not a function throws for every classId;
        // each branch calls it and discards the result.
        val function = sent as Function1<Any?, Any?>
        when (classId) {
            2 -> {
                function.invoke(o)
                return
            }
            6 -> {
                function.invoke(o)
                return
            }
            else -> {
                function.invoke(o)
                return
            }
        }
    }
}
