/*
 * Keeps the signed-in user's tokens and related settings in the encrypted "user_preferences_v2"
 * store, each as a delegated property with a fixed key. On the first construction it copies every
 * entry from the older plain "user_preferences" file and sets a flag so this happens once. Streams
 * pair a fresh read at subscription with later change events for the same key. saveLogin writes
 * the token fields in one edit but announces only the access token.
 */
package app.preferences

import android.content.Context
import android.content.Context.MODE_PRIVATE
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.extensions.toUnit
import logging.logInfo
import rx.Observable

class UserPreferences(
    context: Context
) : PreferenceStore(context, "user_preferences_v2", true) {
    var accessToken: String? by stringPref(this, "access_token")
    /** The saved access token, as MainActivity and UserAgentInterceptor read it. */
    val accessToken2: String? get() = accessToken
    var userId: String? by stringPref(this, "user_id")

    /** The stored user id ([userId]); null while no user is signed in. */
    fun getUserId2(): String? = userId

    /**
     * Milliseconds; -1 until a login is saved, since saveLogin turns seconds into milliseconds.
     */
    var expiresInInMillis by Preference(key = "expires_in", defaultValue = -1L)
    /**
     * Written only by saveLogin through the editor; it is the base for expiresAtMillis.
     */
    private var tokenSaveDate by Preference(key = "token_save_date", defaultValue = 0L)
    var refreshToken: String? by stringPref(this, "refresh_token")
    var firebaseToken: String? by stringPref(this, "firebase_token")
    var minimumDaysToReview by Preference(key = "minimum_days_to_review", defaultValue = -1L)
    /**
     * The Int default makes getValue read with getInt.
     */
    var userFeedbackId by Preference("user_feedback_id", -1)

    // Tells whether the preferences were migrated from the old storage to the new one.
    private var migratedToV2 by booleanPref(this, "migrated_to_v2")
    var isUserTrackingEnabled by booleanPref(this, "is_user_tracking_enabled")
    /**
     * replay(1).refCount() shares one subscription and hands the latest user id to late
     * subscribers while any subscriber remains.
     */
    val userIdStream = Observable.fromCallable { userId }.observePref<String?>("user_id").replay(1).refCount()
    /**
     * fromCallable reads the token when a subscriber attaches, not when the stream is built.
     */
    val accessTokenStream = accessTokenStream().observePref<String?>("access_token")
    val firebaseTokenStream = firebaseTokenStream().observePref<String?>("firebase_token")
    val userFeedbackIdStream = userFeedbackIdStream().observePref<Int?>("user_feedback_id")
    val minimumDaysToReviewStream = minimumDaysToReviewStream().observePref<Long?>("minimum_days_to_review")

    // Emits when the access token is cleared
    val accessTokenUpdates = accessTokenStream
        .filter { it == null }
        .toUnit()

    /** The stored access token, read once per subscription (SessionManager's token refresh). */
    val session get() = accessTokenStream.take(1)

    var lastSubscriptionVerificationTime by Preference("last_subscription_verification_time", 0L)

    /**
     * Runs after the property initializers above, so the delegates and the encrypted file already
     * exist.
     */
    init {
        if (!migratedToV2) {
            val oldPreferences = context.getSharedPreferences("user_preferences", MODE_PRIVATE)
            // Entries are copied by their runtime type through putAny, and no change events are
            // sent.
            oldPreferences.all.forEach { (k, v) -> editor.putAny(k, v) }
            editor.apply()
            oldPreferences.edit().clear().apply()
            // This write calls apply() again on the shared editor.
            migratedToV2 = true
        }
    }

    private fun accessTokenStream() = Observable.fromCallable { accessToken }

    private fun firebaseTokenStream() = Observable.fromCallable { firebaseToken }

    private fun userFeedbackIdStream() = Observable.fromCallable { userFeedbackId }

    private fun minimumDaysToReviewStream() =
        Observable.fromCallable { minimumDaysToReview }

    /**
     * For example, a save time of 1,000,000 with a 3,600,000 ms lifetime gives 4,600,000; before
     * any login, 0 + -1 gives -1.
     */
    val expiresAtMillis: Long
        get() = tokenSaveDate + expiresInInMillis

    fun saveLogin(response: LoginResponse) {
        // Observers of refresh_token or the expiry keys get no event from this write.
        editor
            .putString("access_token", response.accessToken)
            .putString("refresh_token", response.refreshToken)
            .putLong("expires_in", response.expiresIn * 1000)
            .putLong("token_save_date", System.currentTimeMillis())
            .apply()
        // Notify observers about the new access token.
        changes.onNext(Pair("access_token", response.accessToken))
    }

    fun updateFirebaseToken(newToken: String?) {
        // A null token is compared as "", so it counts as new unless the stored token is ""; the
        // value actually stored is still the null.
        val newTokenSafe = newToken ?: ""
        if (newTokenSafe != firebaseToken) {
            firebaseToken = newToken
            logInfo("NEW FIREBASE TOKEN")
        }
    }

    /**
     * Stores the notifications (firebase) token; null clears it.
     */
    fun saveToken(token: String?) {
        // Writes every time without comparing or logging, unlike updateFirebaseToken.
        firebaseToken = token
    }
}
