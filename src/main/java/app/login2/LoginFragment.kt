/*
 * Inflates lo_fragment_login and, once the view exists, binds a lazily built LoginViewModel and
 * logs the screen. It also wires the login button and the no_account text to click listeners and
 * feeds the view model's three Singles into subclass hooks. Each subscription goes into
 * disposables, which onDestroyView clears.
 */
package app.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters2.ActionConsumer
import app.callbacks.DelegatingAdapter
import app.callbacks2.ForwardingCallback
import app.dispatch.ActionCallback
import app.login.TokenListener
import app.player.ui.FirebaseScreenTracker
import auth.login.ui.MainLoginScreen
import com.google.android.material.button.MaterialButton
import player.analytics.Analytics
import zumba.com.syncplay.R

abstract class LoginFragment : Fragment(), TokenListener {

    /**
     * This is set in onViewCreated, so an onToken call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainLoginScreen: MainLoginScreen
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val tracker by lazy { FirebaseScreenTracker() }
    val loadingFactory by lazy(FactoryProvider(this))
    /**
     * Built on first access by TokenArgumentProvider, which needs the "token" argument and
     * loadingFactory; it is first touched in onViewCreated.
     */
    val viewModel by lazy(TokenArgumentProvider(this))
    /**
     * requireContext throws when the fragment is not attached, so first use must follow attach.
     */
    val analytics by lazy { Analytics(requireContext()) }

    override fun onToken(firstName: String) {
        mainLoginScreen.showError(firstName)
    }

    abstract fun setupUi()

    /**
     * Shows the progress bar while loading (setProgressVisible).
     */
    fun setLoading(loading: Boolean) = setProgressVisible(loading)

    fun setProgressVisible(visible: Boolean) {
        // The view is looked up in the activity, not in this fragment's layout, so the host must
        // contain root_progressBar; a missing view throws on this assignment.
        val view: View = requireActivity().findViewById(R.id.root_progressBar)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getLoginButton(): MaterialButton {
        val view: View = requireView().findViewById(R.id.login)
        return view as MaterialButton
    }

    abstract fun showHeadline(headline: String)

    /** Shows [text] as the headline ([showHeadline]). */
    fun setText(text: String) = showHeadline(text)

    abstract fun showSubtitle(subtitle: String)

    abstract fun showErrorMessage(message: String)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lo_fragment_login, container, false)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but leaves the container usable, so the next
        // onViewCreated can add to it again.
        disposables.clear()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        tracker.trackScreenName("CrossAppLogin")
        analytics.logEvent(Analytics.AnalyticsScreen.ACCOUNT, "cross_app_login_view")
        mainLoginScreen = requireActivity() as MainLoginScreen
        // Set before the click listener is attached, since LoginClickListener calls
        // viewModel.view.setProgressVisible.
        viewModel.view = this
        getLoginButton().icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.lo_ic_google)
        // setupUi runs after the icon is set, so button changes made in setupUi take effect last.
        setupUi()
        getLoginButton().setOnClickListener(LoginClickListener(this))
        val mentionedText: View = requireView().findViewById(R.id.no_account)
        (mentionedText as TextView).setOnClickListener(LoginTextClickListener(this))

        // The other app's first name labels the login button.
        val tokenAction = { firstName: Any? -> showSubtitle(firstName as String) }
        val tokenConsumer = ActionConsumer(tokenAction, 6)
        // fromCallable runs on subscribe on the calling thread, so showSubtitle fires during
        // onViewCreated; a null firstName arrives as "".
        val tokenObserver = viewModel.tokenSource.subscribe(tokenConsumer::call)
        disposables.add(tokenObserver)

        // The account line names the other app's user.
        val sessionHandler = { username: Any? -> showErrorMessage(username as String) }
        val sessionConsumer = ForwardingCallback(sessionHandler, 9)
        val sessionObserver = viewModel.sessionSource.subscribe(sessionConsumer)
        disposables.add(sessionObserver)

        val profileCallback = ActionCallback(this, 5)
        val profileConsumer = DelegatingAdapter(profileCallback, 11)
        val profileObserver = viewModel.profileSource.subscribe(profileConsumer)
        disposables.add(profileObserver)
    }
}
