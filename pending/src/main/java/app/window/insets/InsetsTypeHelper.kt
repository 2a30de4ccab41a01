/*
 * Supplies one of two components, chosen by the integer given to the constructor. Static helpers
 * read insets of a given type from an InsetsHolder and turn a zero-based index into a mask type.
 */
package app.window.insets

import app.view.walk.InsetsHolder
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzph
import graphics.Insets
import measurement.ComponentProvider

class InsetsTypeHelper(@JvmField val `$id`: Int) : ComponentProvider {

    override fun provide(): Any? = when (`$id`) {
        3 -> zzoy.zzN()
        else -> zzph.zza()
    }

    companion object {

        @JvmField
        var INSTANCE_CACHE: InsetsTypeHelper? = null

        @JvmField
        val PRIMARY_INSTANCE = InsetsTypeHelper(3)

        @JvmField
        val SECONDARY_INSTANCE = InsetsTypeHelper(4)

        @JvmStatic
        fun getInsetsForType(helper: InsetsHolder, type: Int): Insets = helper.impl.getInsets(type)

        // Maps a zero-based index to its value in 1..6, falling back to 1.
        @JvmStatic
        fun toMaskType(type: Int): Int {
            // Example: type 2 matches 3, while type -1 or 6 matches nothing and returns 1.
            for (it in intArrayOf(1, 2, 3, 4, 5, 6)) if (it - 1 == type) return it
            return 1
        }
    }

}
