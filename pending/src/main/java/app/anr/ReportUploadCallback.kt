/*
 * Handles the upload response for the reports it was built with: when response.c is null and
 * response.d has "success" true, each report's a is passed to f_2.a.
 */
package app.anr

import Q3.p_2
import com.facebook.GraphRequest
import facebook.logging.b_2
import facebook.logging.f_2
import k4.a_2
import org.json.JSONException

/**
 * Upload callback.
 */
class ReportUploadCallback constructor(val reports: List<b_2>) :
    GraphRequest.b_2 {

    override fun b(response: p_2) {
        if (a_2.b(AnrReportCollector::class.java))
            return
        try {
            if (response.c == null) {
                val result = response.d
                // getBoolean throws JSONException when "success" is missing or not a boolean; that
                // is caught below and no report is passed on.
                if (result != null && result.getBoolean("success")) {
                    for (report in reports) {
                        f_2.a(report.a)
                    }
                }
            }
        } catch (e: JSONException) {
            // Ignore
        } catch (e: Throwable) {
            a_2.a(AnrReportCollector::class.java, e)
        }
    }
}
