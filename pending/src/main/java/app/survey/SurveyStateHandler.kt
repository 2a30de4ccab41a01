/*
 * Presents the survey when the state becomes READY, but only if the remembered activity still
 * exists and is neither finishing nor destroyed.
 */
package app.survey

import androidx.fragment.app.FragmentActivity
import com.userleap.Sprig
import com.userleap.SurveyState
import java.lang.ref.WeakReference

internal class SurveyStateHandler(
    private val surveyActivityRef: WeakReference<FragmentActivity>
) : (SurveyState) -> Unit {
    override operator fun invoke(surveyState: SurveyState) {
        val surveyActivity = surveyActivityRef.get()
        // The weak reference may already be cleared, and a dying activity must not host the
        // survey.
        if (surveyActivity != null && !surveyActivity.isFinishing && !surveyActivity.isDestroyed) {
            if (surveyState == SurveyState.READY) {
                Sprig.presentSurvey(surveyActivity)
            }
        }
    }
}
