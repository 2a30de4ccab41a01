/*
 * Turns the rating dialog's answers and typed feedback into repository calls, and splits each
 * call's result into a success stream and an error stream for the UI. An answer pushed into
 * appLikedRelay is sent through update; on success the current time and the returned id are saved
 * to preferences. Text pushed into feedbackTextRelay is paired with the latest stored feedback id
 * and sent through sendFeedback. Both request streams end in replay(1).refCount(), so their
 * success and error views share one upstream request and a late subscriber still gets the last
 * result.
 */
package app.apprate

import app.preferences.UserPreferences
import app.rx.PublishRelay
import feedback.FeedbackRepository
import qualarel.com.zumbacommons.extensions.callOnNext
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rx.Observer
import rx.observers.Observers
import rx.Scheduler

class AppRatePresenter(val userPreferences: UserPreferences,
                       userDao: FeedbackRepository,
                       uiScheduler: Scheduler) {

    /**
     * Each answer starts an update through feedbackResponse, and appRateResponse reads the latest
     * one again to pair it with the reply.
     */
    val appLikedRelay = PublishRelay.create<Boolean>()
    /** The rating dialog's liked / not liked answers, handed to [appLikedRelay]. */
    val answers: Observer<Boolean> = Observers.create(appLikedRelay)
    val feedbackTextRelay = PublishRelay.create<String>()

    /**
     * subscribeOn moves the subscription of the config request onto the repository's ioScheduler.
     */
    val configResponse = userDao.api.userConfig().subscribeOn(userDao.ioScheduler).toResponseOrError()
    /**
     * A missing stored value becomes -1, which ShowConditionPredicate treats as no time scheduled
     * yet.
     */
    val lastAppRateTime: Observable<Long> = userPreferences.minimumDaysToReviewStream.map { it ?: -1L }
    /** The user config result ([configResponse]) the dialog's show condition reads. */
    val rateConfigResult get() = configResponse
    /** The time from which the dialog may be offered again ([lastAppRateTime]). */
    val nextLaunchTime: Observable<Long> get() = lastAppRateTime

    private val feedbackResponse = appLikedRelay
            .map {
                // The answer is sent without typed text, and switchMap drops a pending update when
                // a newer answer arrives.
                FeedbackBody(it,
                        -1,
                        "")
            }
            .switchMap { update ->
                userDao.update(update)
            }
            .observeOn(uiScheduler)
            .replay(1).refCount()

    /**
     * Blank text is dropped, other text is trimmed. Nothing is sent until userFeedbackIdStream has
     * emitted the id of the stored feedback.
     */
    private val updateConfig = feedbackTextRelay
            .filter { it.isNotBlank() }
            .map { it.trim() }
            .map { FeedbackBody(false, -1, it) }
            .withLatestFrom(userPreferences.userFeedbackIdStream) { body, feedbackId -> body to feedbackId }
            .switchMap { (body, feedbackId) -> userDao.sendFeedback(body, feedbackId) }
            .observeOn(uiScheduler).replay(1).refCount()

    /**
     * Each successful sendFeedback reply becomes a plain signal with no payload.
     */
    val readyState: Observable<Any> =
            updateConfig.onlySuccess().toAny()

    val configError: Observable<Throwable> = updateConfig.onlyError()

    /**
     * On success the current time goes into minimumDaysToReview and the reply's id into
     * userFeedbackId, so later typed text can be tied to this answer.
     */
    val appRateResponse: Observable<AppRateResponse> = feedbackResponse.onlySuccess().callOnNext {
        // saving
        userPreferences.minimumDaysToReview = System.currentTimeMillis()
        userPreferences.userFeedbackId = it.id
    }.withLatestFrom(appLikedRelay) { feedbackResponse, isAppLiked ->
        AppRateResponse(
                isAppLiked = isAppLiked,
                feedbackResponse = feedbackResponse)
    }

    /**
     * Failures of the answer update only, not of the feedback text.
     */
    val feedbackError: Observable<Throwable> = feedbackResponse.onlyError()
}
