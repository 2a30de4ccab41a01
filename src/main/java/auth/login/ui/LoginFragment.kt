/*
 * Base fragment for the email and password login screen that wires view streams to a
 * LoginPresenter and to Google, Facebook and Apple sign-in. Subclasses supply the concrete views
 * through the abstract getters. onViewCreated makes the fragment the presenter's delegate,
 * subscribes text, click and presenter streams, and registers the Google launcher and the Facebook
 * callback. Provider results come back through those callbacks or onActivityResult and reach the
 * presenter's handleState or the Smart Lock manager's subject. Subscriptions live in the
 * fragment's and the presenter's CompositeDisposables, which onDestroyView clears so they can be
 * refilled when the view is recreated.
 */
package auth.login.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.search.BootstrapLoader
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import events.EventLoggerFactory
import io.reactivex.disposables.CompositeDisposable
import app.login.LoginResult
import app.login.TokenListener
import metrics.Analytics
import outcome.Success
import providers.SignInProvider
import rxutil.notifyIfNotNull
import rxutil.throttleClicks
import signin.SignInViewModel
import signin.getActivityScopedViewModel
import zumba.com.syncplay.R
import app.apple.signin.AppleSignInHelper
import app.music.ActionFunction
import app.player.ui2.VideoSetupCallback
import zumba.com.syncplay.constants.AppConstants
import social.FacebookLoginCallback
import social.FacebookLoginHolder
import tracking.ScreenTracker

abstract class LoginFragment : Fragment(), TokenListener {

  /**
   * The lazy cast needs the host activity to be an AppCompatActivity, and first use must come
   * after attach.
   */
  val analytics: ScreenTracker by lazy {
    (activity as AppCompatActivity).screenTracker
  }
  lateinit var mainLoginScreen: MainLoginScreen
  /**
   * Built once, on first access, by LoginPresenterFactory with this fragment; presenter and
   * authManager() return this same instance.
   */
  val viewModel: LoginPresenter by lazy {
    LoginPresenterFactory(this).create(LoginPresenter::class.java)
  }
  /** The login presenter (the same one as viewModel). */
  val presenter: LoginPresenter
    get() = viewModel

  /** The presenter that signs the user in with a provider's token (viewModel). */
  fun authManager(): LoginPresenter = viewModel

  /**
   * Scoped to the activity, so every fragment of that activity shares one SignInViewModel.
   */
  val smartLockHelper: SignInViewModel by lazy {
    requireActivity().getActivityScopedViewModel(SignInViewModel::class.java)
  }
  /** The activity's sign-in view model (the same one as smartLockHelper). */
  val signInViewModel: SignInViewModel
    get() = smartLockHelper
  val facebookLogin: FacebookLoginHolder by lazy {
    FacebookLoginHolder(requireContext())
  }
  val eventLogger by lazy {
    EventLoggerFactory(requireContext().applicationContext as Application).createEventLogger()
  }
  val bootstrap by lazy {
    BootstrapLoader(requireContext())
  }
  val startup: Analytics by lazy {
    Startup(requireContext().applicationContext as Application, bootstrap)
  }
  /**
   * Holds the fragment's own view subscriptions; onDestroyView clears it rather than disposing it,
   * so it can take new ones when the view is recreated.
   */
  val disposables = CompositeDisposable()
  /** The app's Sign in with Apple client id and redirect URI. */
  val appleSignInHelper: AppleSignInHelper by lazy {
    AppleSignInHelper(AppleSignInHelper.Configuration(AppConstants.appleClientId, AppConstants.appleRedirectUrl))
  }

  override fun onToken(firstName: String) {
    mainLoginScreen.showError(firstName)
  }

  /**
   * Final, so subclasses can't skip the Facebook forwarding. For request code 1, super is not
   * called; a cancelled result, missing data or a missing credential extra is dropped, and only a
   * Success parse is emitted.
   */
  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The Facebook SDK gets to look at every result first
    facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      // Result of the Smart Lock credential request
      1 -> {
        val smartLockManager = viewModel.smartLockManager
        if (resultCode == Activity.RESULT_OK && data != null) {
          val credential =
              data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
          if (credential != null) {
            val event = smartLockManager.parseCredential(credential)
            if (event is Success) {
              smartLockManager.resultSubject.onNext(event)
            }
          }
        }
      }

      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Final, so every subclass shows fragment_login; attachToRoot is false because the fragment
   * manager adds the view to the container.
   */
  final override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_login, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Both composites are cleared because their subscriptions write to views that are now gone;
    // clear() leaves each one usable for the next onViewCreated.
    disposables.clear()
    viewModel.disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analytics.reportScreenView(this, Screens.LOGIN)
    startup.onCreate()
    getProgressView()?.visibility = View.INVISIBLE

    // These three buttons start hidden, yet their click streams are still subscribed below, so
    // showing a button later needs no extra wiring.
    requireView().findViewById<View>(R.id.btnRegisterNow).visibility = View.GONE
    requireView().findViewById<View>(R.id.btnGoogle).visibility = View.GONE
    requireView().findViewById<View>(R.id.btnFacebook).visibility = View.GONE

    val googleSignIn = smartLockHelper
    val onGoogleLoginResult: (LoginResult) -> Unit = { loginResult ->
      mainLoginScreen.showLoading(false)
      viewModel.handleState(loginResult, SignInProvider.GOOGLE)
    }
    // Registering here happens before the fragment is started, as the Activity Result API
    // requires; both the result and onGoogleLoginResult go to onSignInResult on the shared view
    // model.
    googleSignIn.signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
          googleSignIn.onSignInResult(activityResult, onGoogleLoginResult)
        }

    val facebook = facebookLogin
    // Facebook results arrive through callbackManager, which onActivityResult feeds; the callback
    // hides loading and passes the result to the presenter tagged FACEBOOK.
    facebook.loginManager.registerCallback(facebook.callbackManager,
        FacebookLoginCallback { loginResult ->
          mainLoginScreen.showLoading(false)
          viewModel.handleState(loginResult, SignInProvider.FACEBOOK)
        })

    // Throws ClassCastException unless the host activity implements MainLoginScreen; the lambdas
    // above read mainLoginScreen only when they fire, so assigning it after them works as long as
    // no result arrives first.
    mainLoginScreen = requireActivity() as MainLoginScreen

    // Inside with() the presenter's own members (delegate, disposables) are meant
    with(viewModel) {
      // Must be set before the subscriptions below, whose handlers reach the views through
      // delegate.
      delegate = this@LoginFragment
      // These four go into the presenter's composite; the Smart Lock stream is narrowed by
      // PairFilter and cast by PairMapper, so only Credentials reach its subscriber.
      disposables.addAll(
          submitClicks.subscribe { onSubmit(it.first, it.second) },
          submitEnabled.subscribe { delegate.getLoginButton().isEnabled = it },
          credentials.subscribe { pair ->
            delegate.getPasswordField().setText(pair.second)
            delegate.getEmailField().setText(pair.first)
          },
          credentialsFromSmartLock.filter(PairFilter)
              .map(PairMapper)
              .subscribe { result ->
                delegate.getPasswordField().setText(result.second)
                delegate.getEmailField().setText(result.first)
              })
    }

    viewModel.progress.subscribe {
      mainLoginScreen.showLoading(it)
    }.notifyIfNotNull(disposables)

    getLoginButton().clicks()
        .throttleClicks()
        .subscribe {
          // The indicator is shown and Loading sent before login() starts, so it is up for the
          // whole request.
          mainLoginScreen.showLoading(true)
          viewModel.onEvent(LoginEvent.Loading)
          viewModel.login()
        }.notifyIfNotNull(disposables)

    requireView().findViewById<View>(R.id.btnRegisterNow)
        .clicks()
        .throttleClicks()
        .subscribe {
          mainLoginScreen.showRegistration()
        }.notifyIfNotNull(disposables)

    requireView().findViewById<View>(R.id.btnGoogle)
        .clicks()
        .throttleClicks()
        .subscribe {
          // Each provider button turns loading on here; the Google and Facebook callbacks
          // registered above turn it off.
          mainLoginScreen.showLoading(true)
          viewModel.attemptLoginGoogle(this@LoginFragment)
        }.notifyIfNotNull(disposables)

    requireView().findViewById<View>(R.id.btnFacebook)
        .clicks()
        .throttleClicks()
        .subscribe {
          mainLoginScreen.showLoading(true)
          viewModel.attemptLoginFacebook(this@LoginFragment)
        }.notifyIfNotNull(disposables)

    getHintView().clicks()
        .throttleClicks()
        .subscribe {
          mainLoginScreen.showForgotPassword()
        }.notifyIfNotNull(disposables)

    getEmailField().textChanges()
        .subscribe {
          // Passes the raw CharSequence from the field, while the password goes on below as a
          // String.
          viewModel.emailInput.onNext(it)
        }.notifyIfNotNull(disposables)

    getPasswordField().textChanges()
        .subscribe {
          viewModel.onPasswordChange(it.toString())
        }.notifyIfNotNull(disposables)

    // The provider buttons follow their sign-in flags (ActionFunction kind 10); Apple's opens the
    // Sign in with Apple dialog (VideoSetupCallback kind 4).
    viewModel.providerAvailability
        .subscribe { ActionFunction(this, 10).invoke(it) }
        .notifyIfNotNull(disposables)

    requireView().findViewById<View>(R.id.btnApple)
        .clicks()
        .throttleClicks()
        .subscribe {
          VideoSetupCallback(this@LoginFragment, 4).invoke(null)
        }.notifyIfNotNull(disposables)
  }

  /**
   * Subclasses supply the concrete views; onViewCreated and the presenter's handlers call these
   * getters, so the view must exist when they run.
   */
  abstract fun onScreenReady()

  /**
   * With the default null, the visibility call in onViewCreated does nothing.
   */
  open fun getProgressView(): View? = null

  abstract fun getHintView(): TextView

  abstract fun getEmailField(): TextInputEditText

  abstract fun getPasswordField(): TextInputEditText

  /** The email input (getEmailField). */
  /** Clears the email and password field errors (see [onScreenReady]). */
  fun clearErrors() = onScreenReady()

  fun getEmailEdit(): TextInputEditText = getEmailField()

  /** The password input (getPasswordField). */
  fun getPasswordEdit(): TextInputEditText = getPasswordField()

  abstract fun getLoginButton(): MaterialButton
}

/** The hint above the provider buttons ("or continue with"), shown while any provider is offered. */
val LoginFragment.hintView: TextView?
  get() = view?.findViewById(R.id.login_providers_hint)
