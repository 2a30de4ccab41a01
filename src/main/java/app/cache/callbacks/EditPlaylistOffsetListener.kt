/*
 * Fades the edit-playlist toolbar as the app bar scrolls, passing each new vertical offset and the
 * binding's toolbar to updateAlphaOnScroll.
 */
package app.cache.callbacks

import app.ui4.updateAlphaOnScroll
import com.google.android.material.appbar.AppBarLayout
import zumba.com.syncplay.databinding.FragmentEditPlaylistBinding

class EditPlaylistOffsetListener(val binding: FragmentEditPlaylistBinding) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        appBarLayout!!.updateAlphaOnScroll(binding.editPlaylistToolbar, offset)
    }
}
