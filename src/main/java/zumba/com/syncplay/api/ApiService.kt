/*
 * Declares Retrofit endpoints for the home screen, app version info, login (by password, by
 * cross-app token or by third party), password reset, notification tokens, Firebase tokens and PDF
 * downloads. Each call returns an RxJava Observable or Single that Retrofit builds from the
 * annotations.
 */
package zumba.com.syncplay.api

import qualarel.com.zumbacommons.api.model.FirebaseNotificationsToken
import qualarel.com.zumbacommons.api.model.FirebaseTokenRequest
import qualarel.com.zumbacommons.api.model.FirebaseTokenResponse
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.ThirdPartyLoginRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import rx.Observable
import rx.Single
import zumba.com.syncplay.api.model.AppVersionResponse
import zumba.com.syncplay.api.model.HomeResponse
import zumba.com.syncplay.api.model.LoginRequest

/**
 * Api for network calls
 */
interface ApiService {
    @GET("dcd/home")
    fun home(): Observable<HomeResponse>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path that is part of the base URL.
     */
    @GET("/mobileapp/versions")
    fun getAppVersionInfo(): Single<AppVersionResponse>

    /**
     * The four values are sent as a form-encoded body, not as JSON.
     */
    @FormUrlEncoded
    @POST("mobileapp/token")
    fun loginCrossApp(
        @Field("app_token") token: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String
    ): Observable<LoginResponse>

    @GET
    @Headers("Content-Type: application/pdf")
    fun getPDFFile(@Url url: String): Observable<Response<ResponseBody>>

    /**
     * This call takes the Authorization header as an argument and passes the token to delete in
     * the query.
     */
    @DELETE("user/notification")
    fun deleteNotificationToken(@Header("Authorization") accessToken: String, @Query("external_id") firebaseToken: String): Observable<ResponseBody>

    @PUT("user/notification")
    fun updateNotificationToken(@Body body: FirebaseNotificationsToken): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("user/reset_password")
    fun resetPassword(@Field("username") userName: String): Observable<ResponseBody>

    @POST("user/authenticate")
    fun login(@Body body: LoginRequest): Observable<LoginResponse>

    @POST("v4/user/firebase_authenticate")
    fun getFirebaseToken(@Body body: FirebaseTokenRequest): Observable<FirebaseTokenResponse>

    /**
     * This uses the same endpoint as login. Only the request body type differs.
     */
    @POST("user/authenticate")
    fun loginWithThirdParty(@Body body: ThirdPartyLoginRequest): Observable<LoginResponse>

}
