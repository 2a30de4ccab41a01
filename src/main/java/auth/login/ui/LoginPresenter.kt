package auth.login.ui

import app.config.SignInConfig
import app.di2.EnabledProvidersCombiner
import app.di2.SignInComponent
import app.featureflags.DefaultFeatures
import app.login.LoginInteractor
import app.login.LoginResult
import app.login.facebook.CancelledError
import app.login.google.GoogleSignInError
import app.login.provider.SignInProvider
import app.login3.LoginHostFragment
import app.network.error.ErrorResult
import app.ui2.ActionDispatcher
import app.result.Result
import auth.login.smartlock.SmartLockManager
import auth.login.smartlock.SmartLockResultEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Expects delegate to be set before handleState or onTokenResult runs, otherwise the lateinit
 * access throws.
 */
class LoginPresenter(
  val smartLockManager: SmartLockManager,
  private val loginInteractor: LoginInteractor,
  signInConfig: SignInConfig,
  uiScheduler: Scheduler
) {
  val emailInput = PublishProcessor.create<CharSequence>()
  /** The typed email text (the same processor as emailInput). */
  val inputSubject: PublishProcessor<CharSequence>
    get() = emailInput
  val passwordInput = PublishProcessor.create<CharSequence>()
  val submitClicks = PublishProcessor.create<Pair<String, String>>()
  val progressVisible = BehaviorProcessor.createDefault(false)
  /** Whether the login is in progress (progressVisible). */
  val progress: BehaviorProcessor<Boolean>
    get() = progressVisible
  val disposables = CompositeDisposable()
  val submitEnabled: Observable<Boolean>
  val credentialsFromSmartLock: Observable<SmartLockResultEvent>
  val credentials: Observable<SmartLockResultEvent.Credentials>
  val providerAvailability: Observable<List<SignInProvider>>
  lateinit var delegate: LoginFragment
  /** The interactor that signs the user in. */
  val interactor: LoginInteractor
    get() = loginInteractor
  /** Where the form is: Loading from the tap on the login button until the answer arrives. */
  var state: LoginEvent = LoginEvent.Idle
  private var email: CharSequence = ""
  private var password: CharSequence = ""

  init {
    disposables.addAll(emailInput.subscribe { email = it }, passwordInput.subscribe { password = it })
    // combineLatest emits nothing until both fields have emitted at least once.
    val inputs =
      Observable.combineLatest(emailInput.toObservable(), passwordInput.toObservable(), CredentialPairCombiner())
    submitEnabled = inputs.distinctUntilChanged()

    credentialsFromSmartLock =
      smartLockManager.results.replay(1).refCount().observeOn(uiScheduler)
    credentials =
      credentialsFromSmartLock.filter(PairFilter).map(PairMapper)

    // Throws ClassCastException if the config's component is not a SignInComponent.
    val featureFlags = (signInConfig.component as SignInComponent).featureFlags
    providerAvailability =
      Observable.combineLatest(
        featureFlags.observe(DefaultFeatures.SIGN_IN_WITH_GOOGLE),
        featureFlags.observe(DefaultFeatures.SIGN_IN_WITH_APPLE),
        featureFlags.observe(DefaultFeatures.SIGN_IN_WITH_FACEBOOK),
        EnabledProvidersCombiner()
      ).observeOn(uiScheduler)

    // progressVisible stays false until credentials, email and password have each emitted; LATEST
    // keeps only the newest credentials when downstream lags.
    Flowable.combineLatest(
      credentials.toFlowable(BackpressureStrategy.LATEST),
      emailInput,
      passwordInput,
      CredentialPairMatcher<SmartLockResultEvent.Credentials, CharSequence, CharSequence, Boolean>()
    ).subscribe(progressVisible)
  }

  /** Takes the password field's new text. */
  fun onPasswordChange(password: String) = passwordInput.onNext(password)

  /** Signs in with a provider's token result (see [handleState]). */
  fun signIn(result: LoginResult, provider: SignInProvider?) = handleState(result, provider)

  /**
   * A null logInProvider skips the provider sign-out after an error.
   */
  fun handleState(state: LoginResult, logInProvider: SignInProvider?) {
    when (state) {
      is LoginResult.Success -> delegate.onToken(state.firstName)

      is LoginResult.Idle -> delegate.mainLoginScreen.showSubscriptionExpired()

      is LoginResult.Loading -> delegate.mainLoginScreen.showSubscriptionUpgrade()

      is LoginResult.Canceled -> delegate.mainLoginScreen.navigateToHome()

      is LoginResult.Error -> {
        val error = state.error
        // Cancellations and a missing Google credential show no error, but the provider sign-out
        // below still runs.
        if (error != CancelledError && error != GoogleSignInError.NoCredentialError) {
          (delegate as LoginHostFragment).showError(error)
        }

        // Sign out of the provider used for this attempt
        logInProvider?.let {
          when (it) {
            SignInProvider.Google -> {
              // Initializes the lazily created Google helper
              delegate.smartLockHelper
              val context = delegate.requireContext()
              val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
              GoogleSignIn.getClient(context, options).signOut()
            }
            SignInProvider.Facebook -> delegate.facebookLogin.facebookLogout()
            // Apple has no sign-out step here.
            SignInProvider.Apple -> Unit
          }
        }
      }
    }
  }

  fun onTokenResult(
    tokenResult: Result<ErrorResult, String>,
    logInProvider: SignInProvider
  ) {
    (delegate as LoginHostFragment).showProgress(true)

    when (logInProvider) {
      SignInProvider.Google -> loginInteractor.login(tokenResult, SignInProvider.Google)
      SignInProvider.Facebook -> loginInteractor.login(tokenResult, SignInProvider.Facebook)
      SignInProvider.Apple -> loginInteractor.login(tokenResult, SignInProvider.Apple)
    }
      .subscribe { state -> handleState(state, logInProvider) }
      .let { disposables.add(it) }
  }

  fun onEvent(event: LoginEvent) {
    state = event
  }

  /**
   * Submits what the fields hold now.
   */
  fun login() {
    submitClicks.onNext(email.toString() to password.toString())
  }

  /**
   * Both fields are checked before deciding, so an empty email and an empty password are reported
   * together; only a complete form is sent (POST user/authenticate).
   */
  fun onSubmit(email: String, password: String) {
    val host = delegate as LoginHostFragment
    host.onScreenReady()
    var isDataCorrect = true
    if (email.isBlank()) {
      host.showError(LoginEvent.Loading)
      isDataCorrect = false
    }
    if (password.isBlank()) {
      host.showError(LoginEvent.Failed)
      isDataCorrect = false
    }
    if (!isDataCorrect) {
      state = LoginEvent.Failed
      delegate.mainLoginScreen.showLoading(false)
      return
    }
    host.showProgress(true)
    disposables.add(loginInteractor.login(email, password)
      .subscribe { result ->
        state = LoginEvent.Idle
        delegate.mainLoginScreen.showLoading(false)
        handleState(result, null)
      })
  }

  /**
   * Opens Google's account picker, asking for an ID token for the app's server (ActionDispatcher
   * kind 3); its answer comes back through the fragment's sign-in launcher.
   */
  fun attemptLoginGoogle(fragment: LoginFragment) {
    val helper = fragment.smartLockHelper
    helper.tokenLogin = { token -> loginInteractor.login(token, SignInProvider.Google) }
    ActionDispatcher(fragment, 3).invoke(null)
  }

  /**
   * Opens the Facebook login; its answer comes back through the callback the fragment registered.
   */
  fun attemptLoginFacebook(fragment: LoginFragment) {
    val facebook = fragment.facebookLogin
    facebook.tokenLogin = { token -> loginInteractor.login(token, SignInProvider.Facebook) }
    facebook.logIn(fragment)
  }
}
