package app.apple.signin

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.cache.functions.Action1
import app.login.LoginResult
import app.login.facebook.CancelledError
import app.login.provider.SignInProvider
import auth.login.ui.LoginFragment
import com.meldetor.auth.apple.AuthenticationAttempt
import result.ResultStatus

/**
 * The Sign in with Apple page in a dialog, opened by VideoSetupCallback kind 4 from a LoginFragment's
 * child fragment manager with an AuthenticationAttempt under "authenticationAttempt". When Apple sends
 * the page on to the attempt's redirect URI with the attempt's state, the authorization code goes to
 * the login screen's presenter as the Apple token; a cancel, or an answer without a code or with
 * another state, reaches [callback] as a cancelled login.
 */
class AppleSignInDialogFragment : DialogFragment() {

    /** Gets the LoginResult of an attempt that did not sign in. */
    var callback: Action1<Any?>? = null

    private var finished = false

    private val attempt: AuthenticationAttempt
        get() = requireArguments().getParcelable("authenticationAttempt")!!

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.url.toString().startsWith(attempt.redirectUri)) return false
                onRedirect(request.url)
                return true
            }
        }
        webView.loadUrl(attempt.authenticationUri)
        return webView
    }

    private fun onRedirect(url: Uri) {
        val code = url.getQueryParameter("code")
        if (code != null && url.getQueryParameter("state") == attempt.state) {
            finished = true
            (parentFragment as LoginFragment).authManager()
                .onTokenResult(ResultStatus.Success(code), SignInProvider.Apple)
        } else {
            reportCancelled()
        }
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        reportCancelled()
    }

    private fun reportCancelled() {
        if (finished) return
        finished = true
        callback?.call_2(LoginResult.Error(CancelledError))
    }
}
