/*
 * Reacts to a feature-manager result. When the result is enabled, it installs a crash handler at
 * most once. When the CrashShield feature is also on, it uploads stored crash-shield reports and
 * turns the shield on. The handler is created under CrashHandler.lock from the previous default
 * handler, so a later call only logs a warning. The same class also sets a list of media items on
 * a player, and its invoke only casts its argument.
 */
package app.tasks

import analytics.AnalyticsListener
import android.util.Log
import com.facebook.GraphRequest
import crashhandler.CrashHandler
import fbinternal.FeatureManager
import fbinternal.Utility
import fbinternal.Validate
import flags.InstrumentFlags
import instrument.CrashShieldFileFilter
import facebook.logging.InstrumentData
import instrument.InstrumentUtility
import instrument.ReportCallback
import java.io.File
import mediacommon.ListenerSet
import org.json.JSONException
import org.json.JSONObject
import sdk.RequestAsyncTask
import sdk.RequestBatch
import sdk.SdkConfig
import sdk.UserSettings
import shield.ShieldHandler
import threadcheck.ThreadCheckHandler

class CrashShieldEnabler : androidx.media3.session.x_2.c_2, ListenerSet.Event<Any?>, FeatureManager.Callback {
    override fun a(player: PlayerWrapper, controller: androidx.media3.session.r_2.d_2, list: List<*>) {
        player.setMediaItems(list)
    }

    override fun onCompleted(enabled: Boolean) {
        if (!enabled) return
        // Holding the lock makes the check-then-install step atomic, so concurrent calls cannot
        // install two handlers.
        synchronized(CrashHandler.lock) {
            if (UserSettings.isAutoLogEnabled()) {
                CrashHandler.Reporter.sendExceptionReports()
            }
            if (CrashHandler.instance != null) {
                Log.w("j4.b", "Already enabled!")
            } else {
                val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                val handler = CrashHandler(previousHandler)
                CrashHandler.instance = handler
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
        }
        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            InstrumentFlags.crashShieldActive = true
            if (UserSettings.isAutoLogEnabled() && !Utility.isDataProcessingRestricted()) {
                val reportDir = InstrumentUtility.getInstrumentReportDir()
                // A missing report directory and a listFiles result of null both give no reports,
                // and the loop is then skipped.
                val reports: Array<File> = if (reportDir == null) {
                    arrayOf()
                } else {
                    reportDir.listFiles(CrashShieldFileFilter()) ?: arrayOf()
                }
                val requests = ArrayList<GraphRequest>()
                for (report in reports) {
                    val data = InstrumentData.Builder.load(report)
                    // Invalid report files are skipped. A report whose JSON parameters fail to
                    // build is dropped without a log.
                    if (data.isValid()) {
                        val params = JSONObject()
                        try {
                            params.put("crash_shield", data.toString())
                            val graphTag = GraphRequest.j
                            // Each valid report becomes its own request to the "<application
                            // id>/instruments" path. The request carries the report under the
                            // crash_shield key, with a ReportCallback for that report.
                            val path = String.format("%s/instruments", SdkConfig.getApplicationId())
                            requests.add(GraphRequest.c_2.h(null, path, params, ReportCallback(data)))
                        } catch (e: JSONException) {
                        }
                    }
                }
                // All requests go out together as one batch on the SDK executor, and only when at
                // least one report produced a request.
                if (requests.isNotEmpty()) {
                    val batch = RequestBatch(requests)
                    val graphTag = GraphRequest.j
                    Validate.notEmptyAndContainsNoNulls(batch)
                    RequestAsyncTask(batch).executeOnExecutor(SdkConfig.getExecutor())
                }
            }
            // Set even when auto-logging is off or data processing is restricted; in those cases
            // only the upload is skipped.
            ShieldHandler.enabled = true
        }
        if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
            val threadCheckState = ThreadCheckHandler.state
        }
    }

    override fun invoke(o: Any?) {
        o as AnalyticsListener
    }
}
