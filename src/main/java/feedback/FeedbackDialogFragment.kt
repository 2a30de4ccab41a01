/*
 * Inflates dialog_feedback. When the view is created, cancel is wired to dismissal, and send is
 * wired to one of two presenters chosen by isAppRateMode. Each branch feeds the typed text into
 * that presenter and follows its success and error streams on the main thread. Success shows a
 * thanks toast and dismisses the dialog. An error shows a toast and leaves the form open. All
 * these subscriptions sit in one CompositeSubscription that is cleared when the view is destroyed.
 */
package feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.apprate.AppRatePresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R

/**
 * The feedback form: a text field with send and cancel. Opened from Settings ("apprate_mode"
 * false) the text is posted to user/feedback by [presenter]; opened after the app-rate dialog
 * ("apprate_mode" true) it goes to [appRatePresenter], which sends it with the rating.
 */
class FeedbackDialogFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var presenter: FeedbackPresenter
    @Inject
    lateinit var appRatePresenter: AppRatePresenter

    private val subscriptions = CompositeSubscription()

    /**
     * A missing arguments bundle or key reads as false, so the Settings path is the default.
     */
    val isAppRateMode: Boolean
        get() = arguments?.getBoolean("apprate_mode") ?: false

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenters are set before onViewCreated
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view.findViewById<EditText>(R.id.feedback_text)
        view.findViewById<View>(R.id.feedback_cancel).setOnClickListener { dismissAllowingStateLoss() }
        val send = view.findViewById<View>(R.id.feedback_send)
        if (isAppRateMode) {
            // The text is handed over exactly as typed; any checking is left to the app-rate
            // presenter.
            send.setOnClickListener { appRatePresenter.feedbackTextRelay.call(text.text.toString()) }
            subscriptions.add(appRatePresenter.readyState.observeOn(AndroidSchedulers.mainThread()).subscribe { onSent() })
            subscriptions.add(appRatePresenter.configError.observeOn(AndroidSchedulers.mainThread()).subscribe { onError(it) })
        } else {
            // FeedbackPresenter drops blank text and trims the rest. So "  hi " is sent as "hi",
            // while "   " sends nothing and the dialog stays open.
            send.setOnClickListener { presenter.feedbackText.onNext(text.text.toString()) }
            subscriptions.add(presenter.sent.observeOn(AndroidSchedulers.mainThread()).subscribe { onSent() })
            subscriptions.add(presenter.errors.observeOn(AndroidSchedulers.mainThread()).subscribe { onError(it) })
        }
    }

    private fun onSent() {
        Toast.makeText(requireContext(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }

    private fun onError(error: Throwable) {
        Toast.makeText(requireContext(), error.message ?: getString(R.string.feedback_error), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // clear rather than unsubscribe keeps the composite usable, so a recreated view can add
        // its subscriptions again.
        subscriptions.clear()
        super.onDestroyView()
    }
}
