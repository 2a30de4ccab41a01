package account

import app.network.error.ErrorResult
import app.network.error.toErrorResult
import app.preferences.UserPreferences
import app.user2.User
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Scheduler
import io.reactivex.Single
import qualarel.com.zumbacommons.api.service.UserApi
import result.ResultStatus

/**
 * The signed-in user: its id in the preferences, and its profile (GET user).
 */
class UserRepository(
    private val userApi: UserApi,
    private val preferences: UserPreferences,
    private val networkScheduler: Scheduler
) {

    fun setUserId(userId: String) {
        preferences.userId = userId
    }

    /**
     * The profile of the signed-in user; its id replaces the one stored at login. A failed call is
     * a Failure item, not an error.
     */
    fun fetchUserProfile(userId: String): Single<ResultStatus<ErrorResult, User>> =
        RxJavaInterop.toV2Single(userApi.user().toSingle())
            .subscribeOn(networkScheduler)
            .map<ResultStatus<ErrorResult, User>> { response ->
                if (response.id != userId) setUserId(response.id)
                ResultStatus.Success(
                    User(
                        response.id,
                        response.username,
                        response.firstName,
                        response.benefits?.mapNotNull { it.id ?: it.name },
                        response.avatarUrl
                    )
                )
            }
            .onErrorReturn { ResultStatus.Failure(it.toErrorResult()) }
}
