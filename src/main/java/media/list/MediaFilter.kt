/*
 * Turns the loaded media, search query and selected filters into list rows. It keeps the items
 * whose name, subtitle or any keyword passes PrefixMatcher against every query word, sorts them,
 * and has the presenter wrap each one.
 */
package media.list

import app.filters.MediaDetails
import app.filters.SelectedFilters
import app.filters.SortOption
import app.list.ListItem
import app.player.ui.PrefixMatcher
import app.player.ui.RecentlyAddedComparator
import app.player.ui.SortComparator
import java.util.Locale

class MediaFilter<T : MediaDetails>(
    private val presenter: MediaListPresenter<T>
) : (List<T>, String, SelectedFilters) -> List<ListItem> {

    override fun invoke(media: List<T>, query: String, filters: SelectedFilters): List<ListItem> {
        var list = media
        // The query is lowercased and split on runs of whitespace, so "Dance  Mix" gives the words
        // dance and mix.
        val split = Regex("\\s+").split(query.lowercase(Locale.ROOT))
        // An empty query skips filtering, so every item passes.
        if (query.isNotEmpty()) {
            list = list.filter { item ->
                val nameLowerCase = item.name.lowercase(Locale.ROOT)
                val subtitleLowerCase = item.subtitle.lowercase(Locale.ROOT)
                PrefixMatcher.prefixContainsAll(nameLowerCase, split) ||
                    PrefixMatcher.prefixContainsAll(subtitleLowerCase, split) ||
                    item.keywords.any { PrefixMatcher.prefixContainsAll(it, split) }
            }
        }

        if (list.isNotEmpty()) {
            // The when has no else branch, so it must cover every SortOption value.
            list = when (filters.sortOption) {
                SortOption.NAME_A_Z -> list.sortedWith(SortComparator(0))
                SortOption.RECENTLY_ADDED -> list.sortedWith(RecentlyAddedComparator())
            }
        }

        // Each row gets the presenter's item and more-click subjects, which the fragment listens
        // to.
        return list.map { presenter.createListItem(it, presenter.itemClick, presenter.moreClick) }
    }
}
