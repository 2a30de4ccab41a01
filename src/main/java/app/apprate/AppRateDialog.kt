package app.apprate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import zumba.com.syncplay.R
import app.apprate.feedback.AppRateFeedbackDialog
import app.base.BaseDialogFragment
import app.cache.callbacks.DispatchFunction
import app.dispatch.SwitchMapper
import app.binding.DialogApprateBinding
import app.player.ui.ErrorViews
import app.playstore.PlayStoreLauncher
import app.rx.CompositeDisposable
import app.rxview.ViewClickObservableFactory
import app.viewbinding.viewBinding

/**
 * Asks the user to rate the app. The title opens the Play Store, the subtitle only closes the
 * dialog. presenter must be set before onViewCreated runs.
 * Feedback sends the not liked answer and opens the feedback form.
 */
class AppRateDialog : BaseDialogFragment() {

    lateinit var presenter: AppRatePresenter

    private val disposables = CompositeDisposable()
    private val binding by viewBinding(DialogApprateBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the translucent theme is applied to
        // it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        return super.onCreateDialog(savedInstanceState)!!.apply {
            // Resizes the window for the soft keyboard instead of letting it cover the content.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_apprate, container, false)
    }

    override fun onDestroyView() {
        // Subscriptions end with the view, so no callback touches the destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables.addAll(
                presenter.appRateResponse
                        .subscribe {
                            // Shown before dismiss, while this fragment is still attached and
                            // requireFragmentManager succeeds.
                            AppRateFeedbackDialog().show(requireFragmentManager(), "feedback")
                            dismiss()
                        },

                presenter.feedbackError
                        .subscribe(ErrorViews.forFragment(activity)),

                ViewClickObservableFactory.clicks(binding.feedback).subscribe {
                    // The dialog closes now, so its subscriptions end here; the reply to the answer stores the
                    // feedback's id, which the message needs, and is awaited outside them.
                    disposables.clear()
                    presenter.appRateResponse.take(1).subscribe()
                    SwitchMapper(this, 5)(it)
                    DispatchFunction(this, 3)(AppRateAnswer(false))
                },
                ViewClickObservableFactory.clicks(binding.subtitle).subscribe {
                    dismiss()
                },
                ViewClickObservableFactory.clicks(binding.title).subscribe {
                    PlayStoreLauncher.openPlayStore(requireContext())
                    dismiss()
                }
        )

    }

    companion object
}
