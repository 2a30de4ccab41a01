/*
 * A single function object whose behaviour is chosen by the constructor's target number, with p1
 * cast to the type each case expects. Target 0 turns a LoadResult into a DownloadResult success or
 * error, 1 tells whether a NetworkStatus.Update has no active network, and 2 returns a
 * HomeResponse's banners. Target 3 reports a failed deeplink LoadResult and returns Unit, and any
 * other number returns the uri of a loaded ValueHolder.TrackWithUri, or null on error.
 */
package callaza

import app.adapters3.TransportHelper
import app.connectivity.NetworkStatus
import app.dispatch.ValueHolder
import app.player.ui.ErrorLogger
import app.player.ui.ListSupplier
import app.response.LoadResult
import app.result.DownloadResult
import qualarel.com.zumbacommons.extensions.isNotNetworkActive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import zumba.com.syncplay.api.model.HomeResponse

class CallbackMapper(private val target: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val target = target
        if (target != 0) {
            if (target != 1) {
                if (target == 2) {
                    return (p1 as HomeResponse).banners
                } else if (target != 3) {
                    val load: LoadResult<*> = p1 as LoadResult<*>
                    return if (load.isError()) null else (load.data() as ValueHolder.TrackWithUri).uri
                } else {
                    val load: LoadResult<*> = p1 as LoadResult<*>
                    if (load.isError()) {
                        val error = load.error()
                        // IOException failures are neither recorded nor reported.
                        if (error !is IOException) {
                            val errorLogger = ErrorLogger.instance
                            val message = error.message
                            val cause = error.cause

                            val ext = "TAG: deeplink , message: $message , throwable message: "
                            // Appends the messages of at most four causes in the chain
                            val allThrowable = if (cause == null) ext else {
                                var cur = cause
                                var temp = ""
                                // For example, a cause with message A whose cause has message B
                                // and no further cause gives ". A. B"; a null message adds just ".
                                // ".
                                for (idx in 0 until 4) {
                                    if (cur == null) break
                                    temp += ". ${cur.message?:""}"
                                    // A cause that points to itself would repeat the same message,
                                    // so the loop stops there.
                                    if (cur.cause == cur) break
                                    cur = cur.cause
                                }
                                ext+temp+" throwable class: "+cause.javaClass.name
                            }

                            // The built text becomes the message, and the original cause stays
                            // attached as this throwable's cause.
                            val tempThrowable = Throwable(allThrowable, cause)

                            // Crashlytics records it only when none of the first three links of
                            // the cause chain is a network error by ListSupplier's check;
                            // reportError below runs either way.
                            if(ListSupplier.isNetworkError(cause).not()
                                    && ListSupplier.isNetworkError(cause?.cause).not()
                                    && ListSupplier.isNetworkError(cause?.cause?.cause).not())
                                FirebaseCrashlytics.getInstance().recordException(tempThrowable)

                            TransportHelper.reportError(tempThrowable, errorLogger, "deeplink", "tag")
                        }
                    }
                }
                return Unit
            } else {
                return (p1 as NetworkStatus.Update).isNotNetworkActive()
            }

        } else {
            val data: LoadResult<*> = p1 as LoadResult<*>
            return if (data.isData()) {
                DownloadResult.Success(data.data())
            } else {
                DownloadResult.Error(data.error())
            }

        }

    }
}
