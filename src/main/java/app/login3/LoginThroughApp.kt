package app.login3

import androidx.fragment.app.Fragment
import auth.AuthComponent
import auth.AuthModule
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import loginstate.LoginState
import zumba.com.syncplay.R

/**
 * "Log in through the app": asks the maker's other apps for their login; a token one of them
 * hands over opens the cross-app welcome screen in place of the form.
 */
internal class LoginThroughApp(private val fragment: LoginFragment) {

    fun sink() {
        val auth = AuthComponent.from(fragment.requireContext()).authStateManager()
        fragment.disposables.add(
            Single.create<LoginState> { emitter -> auth.authIpcClientManager.requestLoginState(auth, emitter) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (state is LoginState.CrossAppToken && fragment.isAdded) {
                        val welcome = AuthModule.crossAppLoginFragmentProvider.invoke(state.token) as Fragment
                        fragment.parentFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, welcome, null)
                            .commitAllowingStateLoss()
                    }
                })
    }
}
