package feedback

import app.preferences.UserPreferences
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rxresponse.Outcome
import rxresponse.ResponseOrErrorOperator

/**
 * Sends the text of the feedback form to user/feedback. Blank texts are dropped and others are
 * trimmed; the id of the stored feedback is kept in the user's preferences.
 */
class FeedbackPresenter(
    val userPreferences: UserPreferences,
    val userRepository: FeedbackRepository,
    val scheduler: Scheduler
) {
    val feedbackText: PublishSubject<String> = PublishSubject.create()

    /** One request per text; a newer text drops a request still running. */
    val response: Observable<Outcome<FeedbackResponse>> = feedbackText
        .filter { it.isNotBlank() }
        .map { it.trim() }
        .switchMap { text ->
            userRepository.api.sendFeedback(Feedback(text, APP_VERSION))
                .subscribeOn(scheduler)
                .compose(ResponseOrErrorOperator())
        }
        .replay(1)
        .refCount()

    val sent: Observable<FeedbackResponse> = response
        .filter { it.isData() }
        .map { it.data() }
        .doOnNext { userPreferences.userFeedbackId = it.id }

    val errors: Observable<Throwable> = response
        .filter { it.isError() }
        .map { it.error() }

    companion object {
        const val APP_VERSION = "1.2.18"
    }
}
