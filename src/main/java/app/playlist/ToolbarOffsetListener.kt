/*
 * Fades the page's base toolbar as the app bar scrolls by passing each vertical offset to
 * updateAlphaOnScroll.
 */
package app.playlist

import com.google.android.material.appbar.AppBarLayout
import databinding.PageBinding
import app.ui4.updateAlphaOnScroll

class ToolbarOffsetListener(val toolbarHolder: PageBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        appBar!!.updateAlphaOnScroll(toolbarHolder.baseToolbar, verticalOffset)
    }
}
