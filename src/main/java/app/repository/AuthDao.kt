/*
 * Publishes the user's access token as one shared stream.
 */
package app.repository

import app.preferences.UserPreferences
import app.scheduling.Scheduler
import rx.Observable

class AuthDao(userPreferences: UserPreferences,
              val networkScheduler: Scheduler) {
    /**
     * Connects upstream at the first subscriber and stays connected; each later subscriber first
     * gets the last token seen.
     */
    val authToken: Observable<String?> = userPreferences.accessTokenStream
            .subscribeOn(networkScheduler).observeOn(networkScheduler).replay(1)
            .autoConnect()
}
