package app.playlist

import com.google.android.material.appbar.AppBarLayout
import databinding.PageBinding
import util.updateAlphaOnScroll

class ToolbarOffsetListener(val toolbarHolder: PageBinding) : AppBarLayout.f_2 {
    override fun a(appBar: AppBarLayout?, verticalOffset: Int) {
        // Throws if the layout reports a null app bar.
        appBar!!.updateAlphaOnScroll(toolbarHolder.baseToolbar, verticalOffset)
    }
}
