package dimens

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** The dimension resource in pixels, from the row view's resources. */
fun RecyclerView.ViewHolder.dimensionPx(@DimenRes res: Int): Int = itemView.resources.getDimensionPixelSize(res)
