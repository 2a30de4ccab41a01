/*
 * Serves as one Function1 for several unrelated callbacks: kind picks how target and result are
 * cast and what runs. Any kind without its own branch falls to the last branch, which opens the
 * terms of service page, so a wrong kind fails on the cast of target rather than being ignored.
 */
package app.music.download

import app.player.ui.LocaleUtils
import app.player.ui.WebLauncher
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.extensions.toResponseOrError
import app.categories.CategoryItem
import feedback.FeedbackRepository
import kotlin.Unit
import app.repository.PlaylistRepository
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity

@Suppress("UNCHECKED_CAST")
class ActivityActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> { (target as MusicDownloadManager).updateDownloadedIds(result as Set<Long>); return Unit }
            // The result is only checked as a Void?, and the value returned is the item's
            // category.
            1 -> { val item = target as CategoryItem; result as Void?; return item.category }
            2 -> {
                val repository = target as FeedbackRepository
                val feedback = result as Feedback
                // Returns the request stream without subscribing to it; subscribeOn makes the send
                // run on the repository's scheduler once someone subscribes.
                return repository.api.sendFeedback(feedback).subscribeOn(repository.scheduler).toResponseOrError()
            }
            // The saved playlist itself is not used; null is pushed to playlistChanges as the
            // change signal.
            3 -> { val repository = target as PlaylistRepository; result as Playlist; repository.playlistChanges.onNext(null); return Unit }
            else -> {
                val activity = target as ForgotPasswordActivity
                result as Void?
                WebLauncher.open(
                    activity,
                    AppConstants.termsOfServiceUrl(LocaleUtils.currentLocale()),
                    activity.resources.getString(R.string.terms_of_service)
                )
                return Unit
            }
        }
    }
}
