package zumba.com.syncplay.api.model

import i8.b_2

/**
 * Pairs the lowest version the app accepts with the version currently in the store.
 */
data class AppVersionResponse(
    @b_2("minimum")
    val minimumRequiredVersion: String,
    @b_2("current")
    val storeVersion: String
)
