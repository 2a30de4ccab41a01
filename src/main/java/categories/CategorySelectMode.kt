/*
 * Serializable wrapper for the ElementsPair used in select mode. Equality and hash depend on that
 * pair alone, which CategoryParams relies on.
 */
package categories

import zumba.com.syncplay.api.model.extensions.ElementsPair
import java.io.Serializable

class CategorySelectMode(
    val elementsPair: ElementsPair
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategorySelectMode) return false
        if (elementsPair != other.elementsPair) return false
        return true
    }

    override fun hashCode(): Int {
        return elementsPair.hashCode()
    }

    override fun toString(): String {
        return "CategorySelectMode(elementsPair=$elementsPair)"
    }
}
