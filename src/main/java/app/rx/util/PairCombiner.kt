/*
 * Combines two values by id: id 0 keeps the second, and any other id builds an AppRateResponse
 * from a FeedbackResponse and a Boolean, failing with ClassCastException for other types.
 */
package app.rx.util

import qualarel.com.zumbacommons.api.model.FeedbackResponse
import app.apprate.AppRateResponse

class PairCombiner(private val id: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> second
            else -> {
                val response = first as FeedbackResponse
                val enabled = second as Boolean
                AppRateResponse(enabled, response)
            }
        }
    }
}
