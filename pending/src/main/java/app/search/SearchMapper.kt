/*
 * Maps one untyped value by kind: 0 tells whether a scope covers videos, 1 reads a field through
 * Od.b_2, 2 negates a boolean, 3 reads a video's chapters, and any other kind tells whether a
 * string has text.
 */
package app.search

import app.cache.playservices.SearchScope
import zumba.com.syncplay.api.model.Video

// Several small mapping functions, chosen by kind.
class SearchMapper(
        val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A null scope equals neither constant, so it gives false.
                return (v as SearchScope?) == SearchScope.GLOBAL || (v as SearchScope?) == SearchScope.VIDEO
            }
            1 -> {
                return (v as Od.b_2).h().k
            }
            2 -> {
                return !(v as Boolean)
            }
            3 -> {
                return (v as Video).chapters
            }
            else -> {
                return !(v as String?).isNullOrEmpty()
            }
        }
    }


}
