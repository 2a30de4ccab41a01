package login

import app.obtatra.CrossAppTokenFinder
import logging.AppLogger
import loginstate.LoginState
import reactive.BufferedObservable
import reactive.MaybeResult
import rxutil.withDefaults
import scheduler.Scheduler
import single.EmitterSingle
import smartlock.SmartLockManager

class AuthStateManager(
    val authIpcClientManager: CrossAppTokenFinder,
    smartLockManager: SmartLockManager,
    val logger: AppLogger,
    uiScheduler: Scheduler
) {

    // First login state found, either from Smart Lock or from the IPC client
    val loginState: MaybeResult<LoginState> = BufferedObservable.merge(
        smartLockManager.loginState
            .map { result -> result.credential }
            .observeOn(uiScheduler)
            .map { credential -> LoginState.from(credential) },
        EmitterSingle<LoginState> { emitter -> authIpcClientManager.requestLoginState(emitter) }
            .observeOn(uiScheduler)
            .toObservable()
    )
        .take(1)
        .withDefaults()
        .singleElement()
}
