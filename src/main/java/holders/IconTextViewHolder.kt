package holders

import android.view.View
import app.binding.ImageTextBinding
import app.list.ItemManager
import ui.adapteritems.PlaceholderAdapterItem

/**
 * Row of a placeholder item (icon, title, subtitle): shows the placeholder's texts, hiding the
 * ones it lacks, with its drawable above the title.
 */
class IconTextViewHolder(val binding: ImageTextBinding) :
    ItemManager.ViewHolder<PlaceholderAdapterItem>(binding.root) {

    override fun bind(item: PlaceholderAdapterItem) {
        val content = item.placeholderContent
        binding.titleText.text = content.title
        binding.titleText.visibility = if (content.title == null) View.GONE else View.VISIBLE
        binding.subtitleText.text = content.subtitle
        binding.subtitleText.visibility = if (content.subtitle == null) View.GONE else View.VISIBLE
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, content.drawableRes ?: 0, 0, 0)
    }
}
