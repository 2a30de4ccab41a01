/*
 * Merges two sources of a saved login state and exposes only the first one that arrives. The Smart
 * Lock stream maps each result's credential to a LoginState. The IPC client completes a Single
 * through the emitter it is handed. Both are moved onto the UI scheduler before merging, so
 * subscribers receive the state there.
 */
package login

import app.obtatra.CrossAppTokenFinder
import logging.AppLogger
import loginstate.LoginState
import smartlock.SmartLockManager
import reactive.MaybeResult
import reactive.BufferedObservable
import scheduler.Scheduler
import io.reactivex.Single
import rxutil.withDefaults

/**
 * The IPC client is a public property so the sign-in activity can release its connection when the
 * activity is destroyed.
 */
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
