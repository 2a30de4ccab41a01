/*
 * Declares the Retrofit endpoints for the user profile, user config, advertiser id and feedback,
 * each returning an rx Observable of the reply. Relative paths resolve against the Retrofit
 * instance's base URL. Feedback runs in two steps: sendFeedback posts a Feedback and returns a
 * FeedbackResponse, and updateFeedback later puts a FeedbackMessage on one entry chosen by its
 * numeric id.
 */
package qualarel.com.zumbacommons.api.service

import qualarel.com.zumbacommons.api.model.Config
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import qualarel.com.zumbacommons.api.model.UserResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable

interface UserApi {

    @GET("user")
    fun user(): Observable<UserResponse>

    /**
     * Sent as a form-encoded body with a single advertiser_id field, and the reply is left as an
     * unparsed ResponseBody.
     */
    @FormUrlEncoded
    @POST("v3/mobileapp/advertisers")
    fun sendAdvertiserId(@Field("advertiser_id") advertiserId: String): Observable<ResponseBody>

    @GET("v5/user/config")
    fun userConfig(): Observable<Config>

    @POST("user/feedback")
    fun sendFeedback(@Body body: Feedback): Observable<FeedbackResponse>

    /**
     * The id fills the {id} path segment, and the reply is returned raw.
     */
    @PUT("user/feedback/{id}")
    fun updateFeedback(
            @Path("id") id: Int,
            @Body body: FeedbackMessage
    ): Observable<ResponseBody>
}
