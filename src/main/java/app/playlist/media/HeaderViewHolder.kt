/*
 * Shows the music or video string in the header's second text. The given binding must be a
 * TextPairBinding, or the cast throws.
 */
package app.playlist.media

import app.view.holder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import zumba.com.syncplay.R
import app.binding.TextPairBinding

class HeaderViewHolder(binding: ViewBinding) : BaseViewHolder<HeaderViewAdapterItem>(binding) {
    override fun bind(item: HeaderViewAdapterItem) {
        super.bind(item)
        (binding as TextPairBinding).secondText.setText(if (item.isForMusic) R.string.music else R.string.video)
    }
}
