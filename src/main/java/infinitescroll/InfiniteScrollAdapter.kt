package infinitescroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of an endlessly scrolling row: while [isLoading] the layout manager does not measure its children
 * to decide on auto-scrolling.
 */
abstract class InfiniteScrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val isLoading: Boolean
}
