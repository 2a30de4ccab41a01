/*
 * Gathers report files from f_2.b() through the d_2 filter and keeps those whose a() is true. It
 * sorts them with ReportTimeComparator and sends the first five as "anr_reports" via f_2.f.
 * ReportUploadCallback then receives the whole sorted list, not only those five.
 */
package app.anr

import app.ui3.F_2
import facebook.logging.b_2
import facebook.logging.d_2
import facebook.logging.f_2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import k4.a_2
import org.json.JSONArray

/**
 * Report ANR.
 */
object AnrReportCollector {

    val sending = AtomicBoolean(false)

    /**
     * Collect ANR reports and send them to server.
     * Only upload top 5 reports order by report time.
     */
    @JvmStatic
    fun collectAnrReports() {
        if (a_2.b(AnrReportCollector::class.java))
            return
        try {
            if (F_2.x()) {
                return
            }
            val allReportFiles: Array<out File?> =
                f_2.b()?.listFiles(d_2()) ?: arrayOf()
            val allReports = Array(allReportFiles.size) { i ->
                b_2.a_2.c(allReportFiles[i])
            }
            val validReports = ArrayList<b_2>()
            allReports.forEach { reportFile ->
                if (reportFile.a()) {
                    validReports.add(reportFile)
                }
            }
            val sortedReports = validReports.sortedWith(ReportTimeComparator())
            val reportJsonArray = JSONArray()
            // With 8 valid reports, indices 0 to 4 go into the array; with 3, all three go in.
            for (i in 0 until Math.min(sortedReports.size, 5)) {
                reportJsonArray.put(sortedReports[i])
            }
            f_2.f(
                "anr_reports",
                reportJsonArray,
                ReportUploadCallback(sortedReports)
            )
        } catch (e: Throwable) {
            a_2.a(AnrReportCollector::class.java, e)
        }
    }
}
