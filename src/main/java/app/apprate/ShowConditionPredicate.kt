/*
 * Decides from a stored time and the user config whether the rating dialog may be shown.
 */
package app.apprate

import qualarel.com.zumbacommons.api.model.Config
import java.util.concurrent.TimeUnit

class ShowConditionPredicate(private val presenter: AppRatePresenter) : Function2<Long, Config, Boolean> {

    override fun invoke(t1: Long, t2: Config) = t1.run {
        val now = System.currentTimeMillis()
        when {
            // No stored time: schedules now plus the config's minimum days (3 days adds
            // 259,200,000 ms) and hides the dialog.
            this < 0 -> {
                presenter.userPreferences.minimumDaysToReview = now + TimeUnit.DAYS.toMillis(t2.review.minimumDaysBeforeFeedback.toLong())
                false
            }
            t2.review.hasGivenFeedback -> false
            now > this -> true
            else -> false
        }
    }
}
