package app.cache.callbacks

import android.os.RemoteException
import app.download.DownloadFilter
import app.downloads.DownloadsAction
import app.music.download.DownloadObserver
import app.results.CombinedResult
import app.rx.ResultCombiner
import app.search.SearchAction
import qualarel.com.zumbacommons.extensions.RxExtensionFunction
import qualarel.com.zumbacommons.extensions.applyExtensionFunction
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFf1bSDK
import com.appsflyer.internal.AFg1xSDK

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 */
class ServiceAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Ec.h_2<Any?, Any?, Any?>, Ec.b_2<Any?>, androidx.media3.session.k_2.c_2, ea.p_2<Any>, F0.n_2.a_2<Any?>,
    ea.a_2, Ec.g_2<Any?, Any?>, AFg1xSDK, ea.o_2<Any, Any> {

    override fun apply_2(p0: Any): Any {
        return (target as RxExtensionFunction).invoke(p0) as n9.b_2
    }

    /**
     * The controller call may throw RemoteException, which is passed on to the caller.
     */
    @Throws(RemoteException::class)
    override fun b(controller: androidx.media3.session.f_2, i: Int) {
        controller.y((target as androidx.media3.session.k_2).c, i)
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

    override fun invoke(o: Any?) {
        val metadata = target as L0.M_2
        (o as C0.F_2.c_2).Y(metadata.K)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1bSDK) {
        AFb1rSDK.b(target as AFb1rSDK, sdk)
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
     * Id 0 yields a Pair; every other id combines both values into a CombinedResult.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        return when (id) {
            0 -> (target as PlaylistPairMapper).invoke(o, o1) as Pair<*, *>
            else -> (target as ResultCombiner).invoke(o, o1) as CombinedResult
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
