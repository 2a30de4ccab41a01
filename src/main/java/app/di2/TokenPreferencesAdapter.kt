/*
 * Backs TokenPreferences with UserPreferences: the three token getters read through on every
 * access, so they always show the latest saved values. saveTokens hands the whole LoginResponse to
 * saveLogin.
 */
package app.di2

import app.auth.TokenPreferences
import app.preferences.UserPreferences
import qualarel.com.zumbacommons.api.model.LoginResponse

/**
 * Provides tokens from user preferences
 */
class TokenPreferencesAdapter(val userPreferences: UserPreferences) : TokenPreferences {


    override val refreshToken: String? get() = userPreferences.refreshToken

    override val userId: String? get() = userPreferences.userId

    override val accessToken: String? get() = userPreferences.accessToken

    override fun saveTokens(loginResponse: LoginResponse) {
        userPreferences.saveLogin(loginResponse)
    }


}
