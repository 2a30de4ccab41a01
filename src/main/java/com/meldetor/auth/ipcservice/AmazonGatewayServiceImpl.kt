package com.meldetor.auth.ipcservice

import account.UserRepository
import app.network.error.ErrorResult
import app.user2.User
import auth.AuthModule
import authipc.ServiceHolder
import io.reactivex.Single
import result.ResultStatus
import zumba.com.syncplay.App

/**
 * The app's signed-in session as the token service reads it: the tokens in the user's preferences, and the user's
 * profile (GET user) through the app's own user repository.
 */
internal class AmazonGatewayServiceImpl {

    private val app = ServiceHolder.app as App

    val accessToken: String? get() = app.userPreferences.accessToken

    val expiresAt: Long get() = app.userPreferences.expiresAtMillis

    val packageName: String get() = app.packageName

    fun user(): Single<ResultStatus<ErrorResult, User>> {
        val users: UserRepository = AuthModule.authDependencyComponent.loginInteractor().userRepository
        return users.fetchUserProfile(app.userPreferences.userId.orEmpty())
    }
}

/** CompositeDisposable's dispose under the minified name AuthIpcService calls. */
internal fun ba.a_2.d() = dispose()
