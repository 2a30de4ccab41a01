package app.playlist.options2

import androidx.fragment.app.Fragment
import app.binding.PlaylistVideoOptionsBinding

/**
 * Binds the video options layout of the fragment's view (lazily, on first use, so only after
 * onCreateView); PlaylistVideoOptionsFragment's binding4.
 */
class BindingInitializer(private val fragment: Fragment) : () -> PlaylistVideoOptionsBinding {
    override fun invoke(): PlaylistVideoOptionsBinding = PlaylistVideoOptionsBinding.bind(fragment.requireView())
}
