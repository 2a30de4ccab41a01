package login

import app.obtatra.CrossAppTokenFinder
import app.logging.AppLogger
import loginstate.LoginState
import auth.login.smartlock.SmartLockManager
import io.reactivex.Maybe as MaybeResult
import io.reactivex.Observable as BufferedObservable
import io.reactivex.Scheduler
import io.reactivex.Single
import rxutil.withDefaults

class AuthStateManager(
    val authIpcClientManager: CrossAppTokenFinder,
    val smartLockManager: SmartLockManager,
    val logger: AppLogger,
    uiScheduler: Scheduler
) {

    // First login state found, either from Smart Lock or from the IPC client
    val loginState: MaybeResult<LoginState> = BufferedObservable.merge(
        smartLockManager.loginState
            .map { result -> result.credential }
            .observeOn(uiScheduler)
            .map { credential -> LoginState.from(credential) },
        Single.create<LoginState> { emitter -> authIpcClientManager.requestLoginState(this, emitter) }
            .observeOn(uiScheduler)
            .toObservable()
    )
        .take(1)
        .withDefaults()
        .singleElement()
}
