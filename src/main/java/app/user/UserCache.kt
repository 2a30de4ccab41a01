/*
 * Wraps the stored user entry created under the name user and checks each record on both read and
 * write, logging and refusing any record whose id, pid or username is null.
 */
package app.user

import app.cache.CacheStore
import app.logging.AppLogger
import app.network.ApiCallFactory
import qualarel.com.zumbacommons.api.model.UserResponse

// Cached user entry that drops records missing their id, pid or username
class UserCache(cacheProvider: ApiCallFactory, private val logger: AppLogger) : CacheStore.Entry<UserResponse> {

    private val cache: CacheStore.Entry<UserResponse>

    init {
        cache = cacheProvider.createCall("user", UserResponse::class.java)
    }

    override fun get(): UserResponse? {
        val shared = cache.get()
        return if (isValid(shared, "read from")) {
            shared
        } else {
            // An invalid stored record is cleared so later reads do not hit it again; a null
            // record counts as valid and is returned as null.
            cache.put(null)
            null
        }
    }

    override fun put(response: UserResponse?) {
        save(response)
    }

    fun save(response: UserResponse?) {
        if (isValid(response, "write to")) {
            cache.put(response)
        }
    }

    fun isValid(user: UserResponse?, action: String): Boolean {
        user?.let {
            var s = ""
            try {
                // Calling javaClass on a null field throws NullPointerException, which is caught
                // and noted. For example, a null id and username give id is null;username is
                // null;.
                it.id.javaClass
            } catch (e: NullPointerException) {
                s += "id is null;"
            }
            try {
                it.pid.javaClass
            } catch (e: NullPointerException) {
                s += "pid is null;"
            }
            try {
                it.username.javaClass
            } catch (e: NullPointerException) {
                s += "username is null;"
            }
            if (s.isNotEmpty()) {
                logger.d("UserDao", null, IllegalStateException("Tried to $action cache with invalid UserResponse[$s]"))
                return false
            }
        }
        return true
    }
}
