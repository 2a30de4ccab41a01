/*
 * Screen where a user asks for a password-reset mail. onCreate inflates the binding, pads views
 * for system insets, sets up the toolbar, makes itself the presenter's delegate and turns button
 * clicks into presenter calls. onPasswordRequested and onPasswordRequestFailed stop the progress
 * and show the outcome. Every click subscription and the presenter's resetSubscription sit in
 * disposables and end together in onDestroy.
 */
package zumba.com.syncplay.view.login.forgotpassword

import app.network.error.toErrorResult
import app.player.ui.ErrorViews
import dagger.android.support.DaggerAppCompatActivity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import androidx.core.view.updatePadding
import databinding.ActivityForgotPasswordBinding
import extensions.ActivitySetup
import extensions.KeyboardUtils
import app.ui4.ViewExtensions
import views.Views
import app.forgotpassword.ForgotPasswordPresenter
import rx.schedulers.Schedulers
import utils.EventLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ForgotPasswordActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    @Inject
    lateinit var eventLogger: EventLogger

    val disposables = CompositeSubscription()

    /**
     * NONE skips locking, so the binding must only be touched on the main thread; the first read
     * in onCreate inflates it.
     */
    val binding: ActivityForgotPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForgotPasswordBinding.inflate(layoutInflater)
    }

    fun showProgress(visible: Boolean) {
        // Focus leaves the email field whenever the progress is toggled.
        binding.forgotEmailEt.clearFocus()
        val progress = binding.baseProgress.baseProgress
        ViewExtensions.setVisible(2, progress, visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val currentBinding = binding
        // Injected fields are used only after super.onCreate, where DaggerAppCompatActivity
        // performs injection.
        super.onCreate(savedInstanceState)
        ActivitySetup.setUp(this)
        setContentView(currentBinding.root)
        // Each callback pads its view by one inset edge: the toolbar at the top, the scroll view
        // and sign-in container at the bottom.
        Views.setStripedBackgroundDrawable(binding.forgotToolbar) { view, insets ->
            view.updatePadding(top = insets.top)
        }
        Views.setStripedBackgroundDrawable(binding.forgotScrollView) { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }
        Views.setStripedBackgroundDrawable(binding.forgotSignInContainer.root) { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }
        eventLogger.logScreen("Forgot password")
        setSupportActionBar(binding.forgotToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(null as CharSequence?)
        }
        // The delegate is set before any click can reach the presenter.
        presenter.delegate = this
        // throttleFirst lets the first tap through and drops the rest for 500 ms: taps at 0, 200
        // and 600 ms give resets at 0 and 600 ms. The email text is read at tap time.
        val resetSubscription = ViewExtensions.clicks(currentBinding.forgotResetBtn)
            .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe { presenter.resetPassword(currentBinding.forgotEmailEt.text.toString()) }
        // Back to sign-in is not throttled, so a repeated tap calls finish again.
        val backSubscription = ViewExtensions.clicks(currentBinding.forgotSignInContainer.forgotBackToSignIn)
            .subscribe { finish() }
        val helpSubscription = ViewExtensions.clicks(currentBinding.forgotHelpTv)
            .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe { presenter.onHelpClicked() }
        // presenter.resetSubscription joins the same composite, so it ends with this activity.
        val items = arrayOf(resetSubscription, backSubscription, helpSubscription, presenter.resetSubscription)
        this.disposables.addAll(*items)
    }

    /**
     * The reset mail is on its way: the progress stops and the user is told to check the inbox.
     */
    fun onPasswordRequested() {
        showProgress(false)
        Toast.makeText(this, R.string.forgot_password_sent, Toast.LENGTH_LONG).show()
    }

    /** The server refused the request: the progress stops and its error is shown. */
    fun onPasswordRequestFailed(error: Throwable) {
        showProgress(false)
        ErrorViews.showError(this, error.toErrorResult().error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unsubscribe the composite unsubscribes anything added later right away, unlike
        // clear.
        this.disposables.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow hides the keyboard before finishing; other items go to the
        // default handling.
        if (item.itemId == android.R.id.home) {
            KeyboardUtils.hideKeyboard(this)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
