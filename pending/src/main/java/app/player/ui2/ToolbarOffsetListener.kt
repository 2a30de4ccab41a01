/*
 * Passes each app bar offset change, with the bound screen's toolbar, to updateAlphaOnScroll, and
 * asserts that the app bar is non-null.
 */
package app.player.ui2

import app.binding.PlayerScreenBinding
import app.ui.updateAlphaOnScroll
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(private val binding: PlayerScreenBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        updateAlphaOnScroll(appBarLayout!!, binding.videoPlayerToolbar, verticalOffset)
    }
}
