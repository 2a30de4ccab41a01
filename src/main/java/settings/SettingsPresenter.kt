/*
 * Builds two streams for the settings screen from a user repository and an in-app update helper.
 * One is the user's display name. The other is a single answer to whether an update can be
 * installed.
 */
package settings

import app.appupdate.InAppUpdateHelper
import app.user.FetchStrategy
import com.google.android.play.core.install.model.UpdateAvailability
import result.ResultStatus
import app.user.UserRepository
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import hu.akarnokd.rxjava.interop.RxJavaInterop
import rx.Observable
import rx.Single

class SettingsPresenter(
        userDao: UserRepository,
        inAppUpdateHelper: InAppUpdateHelper
)
{
    val userName: Observable<String>

    val updateAvailable: Single<Boolean>

    init
    {
        // `replay(1).refCount()` shares a single fetch among concurrent subscribers and replays
        // the latest result to late ones. After all of them unsubscribe, the next subscriber
        // starts a new fetch.
        val user = userDao.fetchUser(FetchStrategy.CACHE_OR_FRESH)
                .replay(1)
                .refCount()
        userName = user
                .onlySuccess()
                .map { it.firstName ?: it.username }
                .filter(String::isNotBlank )
        user.onlyError()
        // True only for a `Success` whose availability is `UPDATE_AVAILABLE`. Any other status or
        // availability gives false.
        updateAvailable = RxJavaInterop.toV1Single(inAppUpdateHelper.installState).map { state ->
            state is ResultStatus.Success && state.value.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        }
    }
}
