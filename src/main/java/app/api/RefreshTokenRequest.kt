package app.api

import qualarel.com.zumbacommons.api.model.LoginResponse
import retrofit2.Call
import zumba.com.syncplay.api.InterceptorsApiService
import zumba.com.syncplay.constants.AppConstants

/**
 * The refresh call TokenRefresher makes: exchanges a refresh token, with the app's client id and
 * secret, for new tokens.
 */
class RefreshTokenRequest(val apiService: InterceptorsApiService) : (String) -> Call<LoginResponse> {
    override fun invoke(refreshToken: String): Call<LoginResponse> =
        apiService.refreshToken(refreshToken, AppConstants.clientId, AppConstants.clientSecret)
}
