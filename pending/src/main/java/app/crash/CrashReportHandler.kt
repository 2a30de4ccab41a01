/*
 * Catches uncaught exceptions and walks each throwable's cause chain. When f_2.c matches any stack
 * frame, it records the exception through a_2.b and b_2.a_2.b(...).b(), then always hands the
 * exception on to the handler given at construction. The companion's upload reads the files that
 * f_2.b() lists through the c_2 filter and keeps the reports whose a() is true. It sorts them by a
 * and posts the first five as a JSON array under "crash_reports", giving the callback every valid
 * report, not only those sent.
 */
package app.crash

import Y8.a_2
import app.ui3.F_2
import facebook.logging.b_2
import facebook.logging.c_2
import facebook.logging.f_2
import org.json.JSONArray
import java.io.File
import kotlin.math.min

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var foundFacebookSDKCrashReport = false

        if (e != null) {
            var currentException: Throwable? = e

            var previous: Throwable? = null
            // Stops at the end of the chain, or at a throwable that is its own cause, so that
            // throwable is scanned only once.
            while (currentException != null && currentException !== previous) {
                for (stackTraceElement in currentException.stackTrace) {
                    if (f_2.c(stackTraceElement)) {
                        foundFacebookSDKCrashReport = true
                        break
                    }
                }

                if (foundFacebookSDKCrashReport) {
                    break
                }

                previous = currentException
                currentException = currentException.cause
            }
        }

        if (foundFacebookSDKCrashReport) {
            // Record a crash report for the matching exception
            a_2.b(e)

            b_2.a_2.b(e, b_2.b_3.CrashReport).b()
        }

        // Runs whether or not a report was recorded; with no previous handler the exception goes
        // no further.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashReportHandler? = null

        fun upload() {
            // While F_2.x() is true, nothing is read or posted.
            if (F_2.x()) {
                return
            }

            // A null directory gives an empty array, so an empty JSON array is still posted.
            val reportFiles = f_2.b()?.listFiles(c_2()) ?: arrayOf<File>()
            val reports = ArrayList<b_2>(reportFiles.size)
            for (file in reportFiles) {
                reports.add(b_2.a_2.c(file))
            }
            val validReports = ArrayList<b_2>()

            for (report in reports) {
                if (report.a()) {
                    validReports.add(report)
                }
            }

            // Ascending by a; for example, values 9, 3, 7 become 3, 7, 9, so the five lowest are
            // the ones sent.
            validReports.sortWith { first, second -> compareValues(first.a, second.a) }
            val reportArray = JSONArray()
            // At most 5 reports are sent
            for (i in 0 until min(validReports.size, 5)){
                reportArray.put(validReports[i])
            }

            f_2.f("crash_reports", reportArray,
                    CrashReportUploadCallback(validReports))
        }
    }
}
