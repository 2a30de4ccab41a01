/*
 * Handles the upload's response: only when response.c is null and d's "success" is true does it
 * pass each report's a to f_2.a, while a JSONException is swallowed and nothing further happens.
 */
package app.crash

import Q3.p_2
import com.facebook.GraphRequest
import facebook.logging.b_2
import facebook.logging.f_2
import org.json.JSONException

class CrashReportUploadCallback(
        private val validReports: List<b_2>
) : GraphRequest.b_2 {

    override fun b(response: p_2) {
        try {
            if (response.c != null || response.d?.getBoolean("success") != true) {
                return
            }
            for (report in validReports) {
                f_2.a(report.a)
            }
        } catch (ignored: JSONException) {
        }
    }
}
