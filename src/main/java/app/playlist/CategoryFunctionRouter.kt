/*
 * Holds four stateless functions picked by kind. None of them captures a target, so each one uses
 * only its argument.
 */
package app.playlist

import items.PlaybackItem
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import logging.logError as logFailure
import zumba.com.syncplay.api.model.Category

// Several small functions share this class; kind picks the one that runs.
class CategoryFunctionRouter(
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as InsetterApplyTypeDsl).padding(top = true, horizontal = true)
                return Unit
            }
            1 -> return (p1 as PlaybackItem).details().value
            // True for leaf categories, meaning those with no child categories.
            2 -> return !(p1 as Category).hasChildrenCategories()
            else -> {
                // Every kind other than 0, 1 and 2 logs the argument as a Throwable and returns
                // Unit.
                logFailure("LogoutWorker", "Remove token request fails", p1 as Throwable)
                return Unit
            }
        }
    }
}
