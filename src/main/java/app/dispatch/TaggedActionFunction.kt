/*
 * Holds several unrelated UI and data actions in one function object; kind chooses the action, and
 * each action casts the captured target and the incoming value to the types it needs. Most actions
 * return Unit. Kind 3 returns the result of toResponseOrError on the feedback update call, kind 5
 * wraps the cached playlist in a ValueResult, and kind 0 and the fallback return whatever the
 * captured function returns.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import player.analytics.Analytics
import cache.CacheKeys
import categories.CategoryParams
import app.feedback.FeedbackRepository
import app.account.SignInFragment
import app.notifications.UrgentNotificationDialog
import app.playlists.PlaylistStore
import app.search.SearchSortHandler
import app.search.SortOrder
import app.search.SortSelection
import app.util.AnalyticsParams
import app.util.LocaleProvider
import app.categories.CategoriesFragment
import app.util.WebPages
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import qualarel.com.zumbacommons.extensions.toResponseOrError
import app.results.ValueResult
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.firebase.model.Message
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity
import zumba.com.syncplay.view.main.MainActivity

/** Actions run against the wrapped [target]; [kind] selects which one. */
class TaggedActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val presenter = target as () -> Any?
            // Kind 0 ignores value and works only from the captured function.
            presenter.invoke()
        }
        1 -> {
            val fragment = target as CategoriesFragment
            // A null CategoryParams throws at the !! before any activity starts.
            val params = value as CategoryParams?
            val activity = fragment.requireActivity()
            val context = fragment.requireContext()
            val intent = Intent(context, SelectCategoryMediaActivity::class.java)
                .putExtra("category_params", params!!)
            // Started from the activity, not the fragment, so the result is delivered to the
            // activity's onActivityResult under request code 2.
            activity.startActivityForResult(intent, 2)
            Unit
        }
        2 -> {
            (target as TextView).setText(value as String?)
            Unit
        }
        3 -> {
            val repository = target as FeedbackRepository
            val pair = value as Pair<*, *>
            // The feedback id may arrive as any Number, such as a Long, and is narrowed with
            // toInt.
            val feedbackId = (pair.first as Number).toInt()
            val feedback = pair.second as FeedbackMessage
            // subscribeOn places the update call on the repository's scheduler once it is
            // subscribed.
            repository.api.updateFeedback(feedbackId, feedback).subscribeOn(repository.scheduler).toResponseOrError()
        }
        4 -> {
            val handler = target as SearchSortHandler
            val selection = value as SortSelection
            val analytics = handler.analytics
            // Any order other than NAME_A_Z is logged as recently_added.
            val byName = selection.order == SortOrder.NAME_A_Z
            val param = AnalyticsParams.single(if (byName) "name" else "recently_added", "sort_by")
            analytics.logEvent(Analytics.Section.SEARCH, "sort_by", param)
            Unit
        }
        5 -> {
            val store = target as PlaylistStore
            val playlist = value as Playlist
            val key = CacheKeys.forPlaylist(playlist.id)
            store.cacheMaker.createCall<Playlist>(key.key, key.type).put(playlist)
            // Returns the same playlist it cached, so callers continue with the value they passed
            // in.
            ValueResult(playlist)
        }
        6 -> {
            val fragment = target as SignInFragment
            val analytics = fragment.viewModelFactory
            analytics.logEvent(Analytics.Section.ACCOUNT, "help_sign_in")
            val context = fragment.requireContext()
            val url = AppConstants.helpUrl(LocaleProvider.language())
            val title = fragment.resources.getString(2131951915)
            WebPages.open(context, url, title)
            Unit
        }
        7 -> {
            val activity = target as MainActivity
            // A null message throws here, before the dialog is built.
            val message = (value as Message?)!!
            val dialog = UrgentNotificationDialog()
            dialog.setStyle(1, android.R.style.Theme_Translucent_NoTitleBar)
            val arguments = Bundle()
            arguments.putSerializable("message", message)
            dialog.arguments = arguments
            val manager = activity.supportFragmentManager
            // Skip showing once the manager is destroyed or its state is saved.
            if (!manager.isDestroyed && !manager.isStateSaved) {
                dialog.show(manager, "UrgentNotificationDialog")
            }
            Unit
        }
        else -> {
            val function = target as (Any?) -> Any?
            val command = value
            // The fallback requires a non-null value and passes it straight to the captured
            // function.
            function.invoke(command!!)
        }
    }
}
