/*
 * Colors a row's title text with the playing outline color when its track is current, and with the
 * plain outline color otherwise, using the row's theme.
 */
package media.list

import app.binding.SwipeItemBinding
import zumba.com.syncplay.R

class PrefixColorUpdater(val binding: SwipeItemBinding, val holder: MusicViewHolder<*>) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        val color = if (isPlaying) {
            R.color.prefix_outline_playing
        } else {
            R.color.prefix_outline
        }
        binding.actionsBinding.text.setTextColor(holder.itemView.resources.getColor(color,
                holder.itemView.context.theme))
    }
}
