package app.cache.callbacks

import app.download.DownloadFilter
import app.downloads.DownloadsAction
import app.search.SearchAction
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.music.download.DownloadObserver
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import qualarel.com.zumbacommons.extensions.applyExtensionFunction

// The targets' roles; each target is a plain function.
private typealias RxExtensionFunction = (Any?) -> Any?

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 * The targets are the screens' own functions. Library-internal lambdas that were merged into this class (a media3
 * session task, a media3 player listener event and an AppsFlyer remote-config callback) are not
 * kept: those libraries run them inside their own classes. Into RxJava 1 use ServiceAdapter(..)::call
 * / ::call_2.
 */
class ServiceAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Func2<Any?, Any?, Any?>, Action1<Any?>, Predicate<Any>, Action, Func1<Any?, Any?>, Function<Any, Any> {

    override fun apply(p0: Any): Any {
        return (target as (Any?) -> Any?).invoke(p0)!!
    }

    /**
     * Ids 9, 11 and 13 are mapped explicitly and any other id expects an Int. The target's result
     * must match the type for its id, or the cast throws.
     */
    override fun call(o: Any?): Any? {
        return when (id) {
            9 -> applyExtensionFunction(target as RxExtensionFunction, o)
            11 -> (target as RxExtensionFunction).invoke(o) as Boolean
            13 -> (target as DownloadsAction).invoke(o) as Boolean
            else -> (target as RxExtensionFunction).invoke(o) as Int
        }
    }

    /**
     * Runs on disposal and only logs; nothing is released here.
     */
    override fun run() {
        (target as DownloadObserver).logger.log("MusicDownloadManager", "onDispose")
    }

    override fun test(p0: Any): Boolean {
        return (target as DownloadFilter).invoke(p0) as Boolean
    }

    /**
     * Id 0 yields a Pair; every other id combines both values into one result.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        return when (id) {
            0 -> (target as PlaylistPairMapper).invoke(o, o1) as Pair<*, *>
            else -> (target as (Any?, Any?) -> Any?).invoke(o, o1)
        }
    }

    /**
     * Ids 1, 7 and the default all run a DownloadsAction; only 6 and 14 differ.
     */
    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            1 -> (target as DownloadsAction).invoke(o)
            6 -> (target as SearchAction).invoke(o)
            7 -> (target as DownloadsAction).invoke(o)
            14 -> (target as RxExtensionFunction).invoke(o)
            else -> (target as DownloadsAction).invoke(o)
        }
    }
}
