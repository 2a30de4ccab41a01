/*
 * Holds pure predicates and small mappers that need no target object, with kind choosing the
 * branch. Branches test a Throwable, a LoadResult, a string or a timestamp pair, or filter a map.
 * Two branches apply padding to a TypeBuilder and return Unit.
 */
package app.dispatch

import java.util.LinkedHashMap
import app.dispatch.ValueHolder as AudioTrackInfo
import typedsl.TypeBuilder
import loadstate.LoadResult
import sync.cache.Data
import zumba.com.syncplay.api.model.extensions.ElementsPair

// Stateless predicates and mappers; [kind] selects which one runs.
class PredicateFunction2(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The track info argument is not stored. This constructor always builds kind 0, the
     * forbidden-error test.
     */
    constructor(trackInfo: AudioTrackInfo) : this(0)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val th = p1 as Throwable
            AudioTrackInfo.isForbiddenError(th)
        }
        1 -> {
            var data = false
            val loadResult = p1 as LoadResult<*>
            // True only when loaded and the data is a Response; any other data gives false.
            if (loadResult.isData() && loadResult.data() is Data.Response<*>) data = true
            data
        }
        2 -> {
            val builder = p1 as TypeBuilder
            builder.padding(bottom = true, horizontal = true)
            Unit
        }
        3 -> {
            val result = LinkedHashMap<Any?, Any?>()
            // Only entries whose ElementsPair key has a non-null videoElement are copied.
            // LinkedHashMap keeps them in the source map's iteration order.
            for (entry in (p1 as Map<*, *>).entries) {
                if ((entry.key as ElementsPair).videoElement != null) {
                    result[entry.key] = entry.value
                }
            }
            result
        }
        4 -> {
            val s = p1 as String?
            !(s == null || s.isBlank())
        }
        5 -> {
            val builder = p1 as TypeBuilder
            builder.padding(top = true, horizontal = true)
            Unit
        }
        else -> {
            // True when first is more than 2000 below second. For example, first 1000 and second
            // 5000 gives 1000 < 3000, which is true. First 4000 and second 5000 gives 4000 < 3000,
            // which is false.
            val snapshot = p1 as Pair<*, *>
            ((snapshot.first as Number).toLong()) <
                (((snapshot.second as Number).toLong()) - 2000)
        }
    }
}
