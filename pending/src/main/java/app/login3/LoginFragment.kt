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
import auth.login.ui.BaseLoginFragment
import auth.login.ui.LoginEvent
import qualarel.com.zumbacommons.extensions.addTo
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import insets.applyNavigationBarBottomInset
import player.analytics.Analytics
import viewbinding.viewBinding
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentLoginBinding

class LoginFragment : BaseLoginFragment(), HasInjector {

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    /**
     * Lazy without locking, so it must be touched from a single thread.
     */
    private val viewModel: LoginHolder by lazy(LazyThreadSafetyMode.NONE) {
        LoginHolder(this)
    }

    private val disposables = Qc.b_2()

    override val loginButton: MaterialButton
        get() = binding.loginBtn

    override val emailField: TextInputEditText
        get() = binding.loginEmailEt

    override val passwordField: TextInputEditText
        get() = binding.loginPasswordEt

    override val hintView: TextView
        get() = binding.loginForgotTv

    override val progressView: View?
        get() = binding.loginRegisterTv

    lateinit var viewModelFactory: Analytics

    override lateinit var injector: DispatchingAndroidInjector<Any>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        U9.a_2.a(this)
        super.onViewCreated(view, savedInstanceState)

        binding.loginScrollViewContent.applyNavigationBarBottomInset()

        val clicks = binding.loginHelpTv.clicks2()
            .debounce()

        val subscription = clicks
            .subscribe { onLoginThroughApp.sink() }

        subscription.addTo(disposables)
    }

    override fun onDestroyView() {
        // Drops every pending callback and message so none runs after the view is gone.
        viewModel.handler.removeCallbacksAndMessages(null)
        disposables.c()
        super.onDestroyView()
    }

    override fun onScreenReady() {
        // Clears both field errors so a new attempt starts without stale messages.
        binding.loginEmailTil.error = null
        binding.loginPasswordTil.error = null
    }

    override fun onToken(firstName: String) {
        val holder = viewModel
        val b = binding
        // Continuing the login is deferred until the logo animation has finished.
        val onAnimationFinished = { super.onToken(firstName) }
        b.loginAnimation.loginUserName.text = firstName
        b.loginTextsContainer.hide()
        b.loginBackground.visibility = View.INVISIBLE
        // Moves the logo container to the vertical centre of the screen before the login continues.
        val screenCenterY = holder.fragment.resources.displayMetrics.heightPixels / 2.0f
        val logoTop = b.loginLogo.top.toFloat()
        val logoContainer = b.loginLogoContainer
        val translation = screenCenterY - (logoContainer.height / 2.0f + logoTop)
        // Hardware layer only for the animation; the end action switches it off again.
        logoContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)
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
                val color = I.b_2.getColor(view.context, R.color.colorWarning)
                // Anchored to the activity's root view rather than this fragment's layout.
                val snackbar = Snackbar.make(view, view.resources.getText(R.string.error_email_not_confirmed), Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(color)
                snackbar.show()
            }
            else -> {
                ErrorViews.showError(requireActivity(), error.error)
                // Clears field errors left over from earlier attempts after the general error is
                // shown.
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
