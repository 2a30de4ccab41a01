/*
 * A Runnable choosing by type. Type 0 forwards media items to a task with session.p and a
 * controller unless session.i() is true. Any other type predicts an app event label for a tapped
 * button. That path builds dense and text features from view data, button text, screen name and
 * the lowercased app name. It then runs the app event prediction model and keeps only the first
 * label.
 */
package app.tasks

import fbinternal.Utility
import java.util.Locale
import modeling.ModelManager
import org.json.JSONObject
import prediction.ButtonPredictor
import prediction.FeatureExtractor
import prediction.PredictionHistory
import sdk.SdkConfig
import shield.ShieldHandler

class PredictionRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val session = first as androidx.media3.session.s_2
                val task = second as androidx.media3.session.x_2.c_2
                val controller = third as androidx.media3.session.r_2.d_2
                val mediaItems = fourth as List<*>
                if (!session.i()) {
                    task.a(session.p, controller, mediaItems)
                }
            }
            else -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val predictor = third as ButtonPredictor
                val pathId = fourth as String
                // Skipped entirely while ShieldHandler marks ButtonPredictor as crashing. The
                // inner catch swallows ordinary exceptions, so only other Throwables, such as
                // Errors, reach handleThrowable.
                if (!ShieldHandler.isObjectCrashing(ButtonPredictor::class.java)) {
                    try {
                        try {
                            val appName = Utility.getAppName(SdkConfig.getApplicationContext()) as String
                            // Lowercased with the default locale, so the features depend on the
                            // device's locale setting.
                            val appNameLower = appName.lowercase(Locale.getDefault())
                            val dense = FeatureExtractor.extractDense(appNameLower, viewData)
                            val text = FeatureExtractor.extractText(buttonText, predictor.screenName, appNameLower)
                            // No prediction runs when the dense features are null, and nothing is
                            // recorded when the model returns null.
                            if (dense != null) {
                                val labels = ModelManager.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf(text)
                                )
                                if (labels != null) {
                                    val label = labels[0]
                                    // Every label, "other" included, is added to the history under
                                    // pathId. Only labels other than "other" are recorded in the
                                    // registry along with the button text and dense features.
                                    PredictionHistory.add(pathId, label)
                                    if (label != "other") {
                                        val processedButtons = ButtonPredictor.processedButtons
                                        ButtonPredictor.Registry.record(label, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        ShieldHandler.handleThrowable(ButtonPredictor::class.java, th)
                    }
                }
            }
        }
    }
}
