/*
 * Acts as a one-argument function whose body is selected by caseIndex: setting the seekbar's end
 * time, wrapping a target function, mapping a login error, starting Google sign-in, or handling a
 * carousel banner tap. Each branch casts target or p1 to the type it expects, so a wrong pairing
 * fails with ClassCastException. Only the wrapper and the error mapper return a value of their
 * own; the other branches return Unit.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import app.network.error.ErrorResult
import app.network.error.HttpErrorResult
import app.player.ui.TimeFormatter
import qualarel.com.zumbacommons.extensions.tryCatchApply
import auth.login.ui.LoginEvent
import auth.login.ui.LoginFragment
import carousel.CarouselHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import extensions.KeyboardUtils as ActivityUtils
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R

/**
 * Runs one of several callback bodies, selected by [caseIndex], against [target].
 */
class ActionDispatcher(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?) : Any? {
    when (caseIndex) {
        0 -> {
          val presenter = target as VideoControlsPresenter
          val millis = p1 as kotlin.Long
          // Milliseconds become whole seconds by truncation, e.g. 90500 ms gives 90.5 and then 90.
          presenter.seekbarMenu.endText.text = TimeFormatter.formatDuration((millis / 1000.0f).toInt())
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
          // Only HTTP 403 maps to the idle login event; other HTTP codes and non-HTTP errors,
          // whose code is null here, pass through unchanged.
          return if (error == java.net.HttpURLConnection.HTTP_FORBIDDEN) {
            LoginEvent.Idle
          } else {
            p1
          }
        }
        3 -> {
          val fragment = target as LoginFragment
          // The keyboard is hidden first, before the sign-in intent is launched.
          ActivityUtils.hideKeyboard(fragment.requireActivity())
          val viewModel = fragment.signInViewModel
          val activity = fragment.requireActivity()
          // The default sign-in, asking for the e-mail and an ID token for the app's server.
          val serverClientId = activity.getString(R.string.google_server_client_id)
          val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
              .requestEmail()
              .requestIdToken(serverClientId)
              .build()
          val client = GoogleSignIn.getClient(activity, options)
          val launcher = viewModel.launcher
          // Picks the sign-in intent that matches the client's sign-in mode
          val intent: Intent
          intent = client.signInIntent
          launcher.launch(intent)
          return kotlin.Unit
        }
      else -> {
          val holder = target as CarouselHolder
          // The click is tracked before the deep link is handled, and p1 must be the link as a
          // String.
          holder.analytics.trackEvent(AnalyticsScreen.HOME, "banner_click")
          holder.deepLinkManager.handleDeeplink(Uri.parse(p1 as String))
          return kotlin.Unit
        }
    }
  }
}
