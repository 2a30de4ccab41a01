/*
 * A zero-argument function whose result depends on kind: with kind 0 it builds a
 * TrimSliders.DatabaseHelper from the TrimSliders held in source, and with any other kind it turns
 * source, a possibly null deep-link result, into a message string. Source is cast to the type the
 * kind implies, so a mismatched pair fails with a cast exception.
 */
package app.sqlite

import com.appsflyer.deeplink.DeepLinkResult
import java.io.File

class OpenHelperProvider(
    private val source: Any?, val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {

        if (kind == 0) {
            val connectionSource = source as TrimSliders
            val mAllowDataLoss: Boolean = connectionSource.allowDataLoss
            val name: String? = connectionSource.name

            // Only a named database with the no-backup flag set gets the absolute path of a file
            // in the context's no-backup files directory; otherwise the name is passed on as it
            // is, even when null.
            val databaseHelper: TrimSliders.DatabaseHelper = if (name != null && connectionSource.useNoBackupDirectory) {
                val databaseFile = File(connectionSource.context.noBackupFilesDir, name)

                TrimSliders.DatabaseHelper(
                    context = connectionSource.context,
                    mContext = databaseFile.absolutePath,
                    sliderSide = TrimSliders.SliderSide(),
                    callback = connectionSource.callback,
                    allowDataLoss = mAllowDataLoss
                )
            } else {

                TrimSliders.DatabaseHelper(
                    context = connectionSource.context,
                    mContext = name,
                    sliderSide = TrimSliders.SliderSide(),
                    callback = connectionSource.callback,
                    allowDataLoss = mAllowDataLoss
                )
            }

            // Write-ahead logging is set after construction, copying the source's flag.
            databaseHelper.setWriteAheadLoggingEnabled(connectionSource.writeAheadLoggingEnabled)

            return databaseHelper
        } else {

            // A null result still yields a message, since the template prints it as null.
            val result= source as DeepLinkResult?
            return "Deeplink found $result"


        }

     }
}
