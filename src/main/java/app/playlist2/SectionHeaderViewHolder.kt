package app.playlist2

import android.view.View
import app.binding.LinearThreeImagesBinding
import app.items.SectionHeaderItem
import app.list.ItemManager

/**
 * The header row of a section of the playlist's videos: its title is the row's content
 * description; the images stay as the layout has them, shown only while the section can show all.
 */
class SectionHeaderViewHolder(val binding: LinearThreeImagesBinding) :
    ItemManager.ViewHolder<SectionHeaderItem>(binding.root) {
    override fun bind(item: SectionHeaderItem) {
        binding.root.contentDescription = item.title
        binding.imageThree.visibility = if (item.showAll) View.VISIBLE else View.GONE
    }
}
