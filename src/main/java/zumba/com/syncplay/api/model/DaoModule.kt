/*
 * Builds the UserRepository from the API, the two schedulers, the cache factory and the logger,
 * and adds a callback that takes a UserResponse. The callback writes the user id into preferences.
 * It records a verification time only when the benefits show a premium membership. It also passes
 * a non-null e-mail address to the shared IterableSdk instance.
 */
package zumba.com.syncplay.api.model

import app.logging.AppLogger
import app.migration.IterableSdk
import app.network.ApiCallFactory
import app.preferences.UserPreferences
import app.repository.MembershipChecker
import app.repository.MembershipType
import app.scheduling.Scheduler
import app.user.UserRepository
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.service.UserApi

class DaoModule {

    internal fun provideUserDao(
            userApi: UserApi,
            uiScheduler: Scheduler,
            networkScheduler: Scheduler,
            userPreferences: UserPreferences,
            cacheProvider: ApiCallFactory,
            logger: AppLogger
    ): UserRepository =
            UserRepository(
                    userApi,
                    uiScheduler,
                    networkScheduler,
                    // Stores the loaded user's id, premium check time and e-mail
                    { userResponse: UserResponse ->
                        userPreferences.userId = userResponse.id

                        // Membership is derived only from the response's benefits, and only
                        // PREMIUM sets the timestamp below.
                        val membershipType = MembershipChecker.membershipOf(userResponse.benefits)

                        if (membershipType == MembershipType.PREMIUM) {
                            // The time comes from networkScheduler.now(), so it follows that
                            // scheduler's clock.
                            userPreferences.lastSubscriptionVerificationTime = networkScheduler.now()
                        }

                        val emailAddress = userResponse.emailAddress
                        // A null e-mail skips the SDK call.
                        if (emailAddress != null)
                            IterableSdk.getInstance().setEmail(emailAddress)
                    },
                    cacheProvider,
                    logger
            )
}
