package zumba.com.syncplay.api

import okhttp3.ResponseBody
import qualarel.com.zumbacommons.api.model.LoginResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable

/**
 * Calls made by the network interceptors themselves, outside the authenticated client.
 */
interface InterceptorsApiService {

    /**
     * Health probe: fails with a 5xx while the API is under maintenance.
     */
    @GET("health")
    fun checkAPIHealth(): Observable<ResponseBody>

    /**
     * Exchanges a refresh token for new tokens; a blocking call made by the token authenticator.
     */
    @FormUrlEncoded
    @POST("user/authenticate/refresh")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Call<LoginResponse>
}
