/*
 * Shows the email and password login screen on top of BaseLoginFragment, giving the base class its
 * views through view binding. After a token arrives, the logo animates to the screen centre before
 * control passes to the base onToken. showError turns each error case into either an error on an
 * input field or a message. Click subscriptions and pending handler callbacks are released in
 * onDestroyView, so they do not outlive the view.
 */
package app.login3

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.network.error.ErrorResult
import app.player.ui.ErrorViews
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.hide
import app.ui4.setVisible
import auth.login.ui.LoginEvent
import qualarel.com.zumbacommons.extensions.addTo
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import injection.HasInjector
import auth.login.ui.BaseLoginFragment
import dagger.android.support.AndroidSupportInjection
import rx.subscriptions.CompositeSubscription
import androidx.core.content.ContextCompat
import insets.applyNavigationBarBottomInset
import player.analytics.Analytics
import viewbinding.viewBinding
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentLoginBinding

class LoginFragment : BaseLoginFragment(), HasInjector {

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    /**
     * NONE skips synchronization, so this holder should only be read on the main thread;
     * onDestroyView creates it if nothing used it earlier.
     */
    private val loginHolder: LoginHolder by lazy(LazyThreadSafetyMode.NONE) {
        LoginHolder(this)
    }

    /**
     * onDestroyView calls clear() rather than unsubscribe(), so the same composite can take new
     * subscriptions when the view is created again.
     */
    private val subscriptions = CompositeSubscription()

    private val onLoginThroughApp = LoginThroughApp(this)

    override fun getLoginButton(): MaterialButton = binding.loginBtn

    override fun getEmailField(): TextInputEditText = binding.loginEmailEt

    override fun getPasswordField(): TextInputEditText = binding.loginPasswordEt

    override fun getHintView(): TextView = binding.loginForgotTv

    override fun getProgressView(): View? = binding.loginRegisterTv

    lateinit var viewModelFactory: Analytics

    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onViewCreated(view, savedInstanceState)

        binding.loginScrollViewContent.applyNavigationBarBottomInset()

        // Help-link clicks pass through debounce before they call LoginThroughApp.sink; the
        // subscription goes into subscriptions so it is dropped with the view.
        val clicks = binding.loginHelpTv.clicks2()
            .debounce()

        val subscription = clicks
            .subscribe { onLoginThroughApp.sink() }

        subscription.addTo(subscriptions)
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on the holder's main-thread
        // handler.
        loginHolder.handler.removeCallbacksAndMessages(null)
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Clears the errors on both input layouts; showError also calls this after showing a generic
     * error.
     */
    override fun onScreenReady() {
        binding.loginEmailTil.error = null
        binding.loginPasswordTil.error = null
    }

    override fun onToken(firstName: String) {
        val holder = loginHolder
        val b = binding
        // Captures the base onToken call so it runs only once the logo animation has finished.
        val onAnimationFinished = { super.onToken(firstName) }
        b.loginAnimation.loginUserName.text = firstName
        b.loginTextsContainer.hide()
        // INVISIBLE keeps the background's layout space, so the logo position measured below does
        // not move.
        b.loginBackground.visibility = View.INVISIBLE
        // Moves the logo container to the vertical centre of the screen before the login continues.
        val screenCenterY = holder.fragment.resources.displayMetrics.heightPixels / 2.0f
        val logoTop = b.loginLogo.top.toFloat()
        val logoContainer = b.loginLogoContainer
        // Moves the container so that the logo top plus half the container height lands on the
        // centre; for example, a 2000 px screen, a 300 px container and a logo top of 100 give
        // 1000 - (150 + 100) = 750 px.
        val translation = screenCenterY - (logoContainer.height / 2.0f + logoTop)
        // A hardware layer is used while the animation runs and is dropped again in the end
        // action.
        logoContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Waits 400 ms, then over 500 ms moves the container and scales it to 1.2 with
        // acceleration.
        logoContainer.animate()
            .translationYBy(translation)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(500L)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(400L)
            .withEndAction {
                logoContainer.setLayerType(View.LAYER_TYPE_NONE, null)
                onAnimationFinished()
            }
            .start()
    }

    /**
     * Loading sets the email field error, Failed sets the password field error, Idle shows a long
     * snackbar in the warning colour about an unconfirmed email, and any other case shows a
     * generic error and then clears the field errors.
     */
    fun showError(error: ErrorResult) {
        val b = binding
        when (error) {
            is LoginEvent.Loading -> {
                b.loginEmailTil.error = getString(R.string.error_invalid_email)
            }
            is LoginEvent.Failed -> {
                b.loginPasswordTil.error = getString(R.string.error_invalid_password)

            }
            LoginEvent.Idle -> {
                val activity = requireActivity()
                val view = ErrorViews.findRootView(activity)
                val color = ContextCompat.getColor(view.context, R.color.colorWarning)
                val snackbar = Snackbar.make(view, view.resources.getText(R.string.error_email_not_confirmed), Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(color)
                snackbar.show()
            }
            else -> {
                ErrorViews.showError(requireActivity(), error.error)
                onScreenReady()
            }
        }
    }

    fun showProgress(show: Boolean) {
        binding.baseProgress.baseProgress.setVisible(show)
    }

    companion object {

    }
}
