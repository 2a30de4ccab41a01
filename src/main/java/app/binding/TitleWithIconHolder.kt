package app.binding

import android.view.View

/**
 * A holder of a title row with an icon (app.cache.callbacks.ActionFunction kind 8 pulses the icon).
 * Nothing in the tree implements it yet.
 */
interface TitleWithIconHolder {
    val binding: Views

    interface Views {
        val titleWithIconIv: View
    }
}
