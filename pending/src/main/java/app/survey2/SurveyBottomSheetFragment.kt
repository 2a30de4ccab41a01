/*
 * Shows a survey web view, held in the shared SurveyHost state, inside a bottom sheet dialog that
 * gets a BottomSheetShowListener. onViewCreated moves SurveyHost.webView into survey_container,
 * records it in the controller's webViewRef, cancels any pending dismissRunnable and marks the
 * survey visible. onDestroyView undoes each step: it removes the view, clears the reference,
 * schedules dismissRunnable after 1000 ms and marks the survey hidden. With no web view present,
 * the sheet dismisses itself right away.
 */
package app.survey2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.survey.SurveyHost
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import n.c_2

class SurveyBottomSheetFragment: BottomSheetDialogFragment() {
    override fun getTheme() = R.style.SurveyTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's theme, SurveyTheme from getTheme, is passed on so the dialog is built
        // with it.
        return BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.setOnShowListener(BottomSheetShowListener(dialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contextThemeWrapper = c_2(activity, R.style.Theme_MaterialComponents_BottomSheetDialog)
        // The cloned inflater keeps the original's settings but resolves attributes through
        // contextThemeWrapper, so survey_layout is inflated with that theme.
        val customInflater = inflater.cloneInContext(contextThemeWrapper)

        return customInflater.inflate(R.layout.survey_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        view?.findViewById<ViewGroup>(R.id.survey_container)?.run {
            SurveyHost.webView?.let { webView ->
                removeView(webView)

                SurveyHost.controller?.webViewRef = WeakReference(null)
                // Because onViewCreated removes this callback, a new sheet that opens within the
                // 1000 ms cancels the pending dismissal.
                SurveyHost.handler.value.postDelayed(SurveyHost.dismissRunnable, 1000)
                SurveyHost.surveyVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<ViewGroup>(R.id.survey_container)?.run {
            // Inside run the receiver is the ViewGroup, which has no dismiss, so this lambda
            // dismisses the fragment.
            val dismissSheet = { dismiss() }
            SurveyHost.webView?.let { webView ->
                SurveyHost.handler.value.removeCallbacks(SurveyHost.dismissRunnable)
                SurveyHost.surveyVisible = true

                // A view may have only one parent; without this check addView would throw, so the
                // sheet is closed and the error reported instead.
                if (webView.parent != null) {
                    dismissSheet.invoke()
                    SurveyHost.reportError(IllegalStateException("[Sprig] Prevented displaying survey because provided view already has parent"))
                    // let is inline, so this return leaves onViewCreated before the touch flags
                    // are set or the view is added.
                    return
                }

                // prevent touch jacking
                webView.filterTouchesWhenObscured = true
                filterTouchesWhenObscured = true
                SurveyHost.controller?.webViewRef = WeakReference(webView)
                addView(webView)
            } ?: run {
                // No web view to show: the reference is cleared so nothing points to a stale view,
                // and the sheet closes.
                SurveyHost.controller?.webViewRef = WeakReference(null)
                dismissSheet.invoke()
            }
        }
    }
}
