package controls

import app.miniplayer.MiniPlayerFragment
import zumba.com.syncplay.databinding.FragmentMiniPlayerBinding

/**
 * What the mini player's touch and gesture listeners reach: its binding, its fragment, and the
 * drag state, during which the parents may not take over the touch stream.
 */
class MiniPlayerCallbacks(val binding: FragmentMiniPlayerBinding, val fragment: MiniPlayerFragment) {

    fun setDragging(dragging: Boolean) {
        binding.miniPlayerSwipableView.parent?.requestDisallowInterceptTouchEvent(dragging)
    }
}
