package app.ui2

import Q4.l_2
import android.content.Intent
import android.net.Uri
import app.network.error.ErrorResult
import app.network.error.HttpErrorResult
import app.player.ui.TimeFormatter
import app.utils.ActivityUtils
import qualarel.com.zumbacommons.extensions.tryCatchApply
import auth.login.ui.LoginEvent
import auth.login.ui.LoginFragment
import carousel.CarouselHolder
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.n_2
import player.analytics.Analytics.AnalyticsScreen

/**
 * Runs one of several callback bodies, selected by [caseIndex], against [target].
 */
class ActionDispatcher(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?) : Any? {
    when (caseIndex) {
        0 -> {
          val presenter = target as VideoControlsPresenter
          val millis = p1 as kotlin.Long
          // Truncates toward zero, so 65,900 ms shows as 65 seconds and anything under 1,000 ms
          // shows as 0.
          presenter.controlsBinding.positionText.text = TimeFormatter.formatSeconds((millis / 1000.0f).toInt())
          return kotlin.Unit
        }
        1 -> {
          return (target as kotlin.jvm.functions.Function1<Any?, Any?>).tryCatchApply(p1)
        }
        2 -> {
          val result = p1 as ErrorResult
          val error = run {
            if (result is HttpErrorResult) result.error.code else null
          }
          // Only an HTTP 403 resets login to Idle. Any other code, or an error that is not an
          // HttpErrorResult, is passed on unchanged.
          return if (error == java.net.HttpURLConnection.HTTP_FORBIDDEN) {
            LoginEvent.Idle
          } else {
            p1
          }
        }
        3 -> {
          val fragment = target as LoginFragment
          // The keyboard is hidden before the sign-in screen is launched.
          ActivityUtils.hideKeyboard(fragment.requireActivity())
          val viewModel = fragment.signInViewModel
          val activity = fragment.requireActivity()
          val defaultOptions = GoogleSignInOptions.y
          n_2.h(defaultOptions)
          val scopes = HashSet(defaultOptions.b)
          val serverAuthCodeRequested = defaultOptions.e
          val forceCodeForRefreshToken = defaultOptions.f
          val previousServerClientId = defaultOptions.g
          val account = defaultOptions.c
          val hostedDomain = defaultOptions.i
          val extensions = GoogleSignInOptions.n0(defaultOptions.r)
          val logSessionId = defaultOptions.v
          val serverClientId = viewModel.config.serverClientId()
          n_2.e(serverClientId)
          // Fails if the default options already carry a different server client id. An absent one
          // is accepted.
          n_2.a("two different server client ids provided", previousServerClientId == null || previousServerClientId == serverClientId)
          scopes.add(GoogleSignInOptions.z)
          // When both C and B are present, B is removed so only C is requested.
          if (scopes.contains(GoogleSignInOptions.C) && scopes.contains(GoogleSignInOptions.B)) {
            scopes.remove(GoogleSignInOptions.B)
          }
          // z was just added, so scopes is never empty here and A is always added.
          if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.A)
          }
          val options = GoogleSignInOptions(3, ArrayList(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
              logSessionId)
          val client = P4.a_2(activity, J4.a_2.b, options, com.google.android.gms.common.api.internal.a_2())
          val launcher = viewModel.launcher
          val applicationContext = client.applicationContext
          val mode = client.a()
          // Picks the sign-in intent that matches the client's sign-in mode
          val intent: Intent
          // Mode 3 uses the fallback intent with the APPAUTH action, mode 4 uses the plain intent,
          // and any other mode gets the NO_IMPL action.
          when (mode - 1) {
            2 -> {
              val apiOptions = client.apiOptions
              l_2.a.a("getFallbackSignInIntent()")
              intent = l_2.a(applicationContext, apiOptions)
              intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
            }
            3 -> {
              intent = l_2.a(applicationContext, client.apiOptions)
            }
            else -> {
              val apiOptions = client.apiOptions
              l_2.a.a("getNoImplementationSignInIntent()")
              intent = l_2.a(applicationContext, apiOptions)
              intent.action = "com.google.android.gms.auth.NO_IMPL"
            }
          }
          launcher.a(intent)
          return kotlin.Unit
        }
      else -> {
          val holder = target as CarouselHolder
          holder.analytics.trackEvent(AnalyticsScreen.HOME, "banner_click")
          // p1 must be the banner's link as a String. The click is tracked before the link is
          // handled.
          holder.deepLinkManager.handleDeeplink(Uri.parse(p1 as String))
          return kotlin.Unit
        }
    }
  }
}
