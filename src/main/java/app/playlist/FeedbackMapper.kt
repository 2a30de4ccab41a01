/*
 * Maps one value per kind into a load-state flag, an insets setup, a log text, a Feedback body or
 * CategoryParams; only kind 1 acts on its input and returns Unit.
 */
package app.playlist

import categories.CategoryParams
import app.insets.InsetsBuilder
import app.loading.LoadResult
import sync.cache.Data as Response2
import app.ui4.insetTypes
import qualarel.com.zumbacommons.api.model.Feedback
import zumba.com.syncplay.api.model.Category

class FeedbackMapper(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> return (p0 as LoadResult<*>).run {
                // True only when loading has finished (a result is there) and the state is Empty.
                isData() && data() !is Response2.Response<*> && data() is Response2.Empty<*>
            }
            1 -> {
                val call = p0 as InsetsBuilder
                // pads the sides (CaseFunction kind 1's block)
                call.insetTypes(app.playlist2.CaseFunction(1))
            }
            // For example 1500L gives "seek to: 1500".
            2 -> return "seek to: " + (p0 as Long)
            3 -> return Feedback(appVersion = "1.2.18", forceVideo = p0 as Boolean?)

            4 -> {
                val p1 = p0 as Category
                // Takes the category's id and media type; the third value is always null.
                return CategoryParams(p1.id, p1.mediaType(), null)
            }

            else -> {
                // A null text is passed on as null.
                val feedback = p0 as String?
                return Feedback(feedback, "1.2.18")
            }
        }
        return Unit
    }
}
