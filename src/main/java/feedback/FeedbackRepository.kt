package feedback

import app.apprate.FeedbackBody
import okhttp3.ResponseBody
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import qualarel.com.zumbacommons.api.service.UserApi
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rx.Scheduler
import rxresponse.Outcome

/**
 * The user's feedback on the server: POST user/feedback stores a new one, PUT user/feedback/{id}
 * adds a message to it. Requests run on [scheduler].
 */
class FeedbackRepository(val api: UserApi, val scheduler: Scheduler) {

    /** The scheduler the requests run on ([scheduler]), as the app rating reads it. */
    val ioScheduler: Scheduler get() = scheduler

    /** Stores a new feedback; its id comes back in the response. */
    fun update(body: FeedbackBody): Observable<Outcome<FeedbackResponse>> =
        api.sendFeedback(Feedback(body.message.ifEmpty { null }, FeedbackPresenter.APP_VERSION))
            .subscribeOn(scheduler)
            .toResponseOrError()

    /** Adds the body's text to the stored feedback [feedbackId]. */
    fun sendFeedback(body: FeedbackBody, feedbackId: Int?): Observable<Outcome<ResponseBody>> =
        api.updateFeedback(feedbackId ?: body.feedbackId, FeedbackMessage(body.message))
            .subscribeOn(scheduler)
            .toResponseOrError()
}
