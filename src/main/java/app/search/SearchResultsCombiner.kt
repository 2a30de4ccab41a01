/*
 * Turns the debounced pair of section lists, the two untrimmed section totals and the current
 * query into the flat item list that the search screen shows.
 */
package app.search

import java.util.ArrayList
import zumba.com.syncplay.R
import ui.adapteritems.FooterAdapterItem
import ui.adapteritems.LoadingAdapterItem
import ui.adapteritems.SimpleAdapterItem

class SearchResultsCombiner(val presenter: SearchPresenter)
    : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
            tracksData: Any?,
            trackCount: Any?,
            videoCount: Any?,
            query: Any?): Any? {
        val pair = tracksData as Pair<List<*>, List<*>>
        val tracks = pair.first
        val videos = pair.second
        val tracksCount = trackCount as Int
        val videosCount = videoCount as Int
        val resources = presenter.resources
        val searchQuery = query as String
        // An empty query gives this fixed pair whatever the sections hold, and no headers or
        // counts are shown.
        if (searchQuery.isEmpty()) return listOf(FooterAdapterItem(),
                SimpleAdapterItem())

        val list = ArrayList<Any?>()
        if (!tracks.isEmpty()) {
            // The header shows the untrimmed total, which can be larger than the number of tracks
            // listed below it.
            list.add(SearchCountHeaderItem(resources.getString(R.string.search_result_track_count), tracksCount))
        }
        list.addAll(tracks)
        if (!videos.isEmpty()) {
            list.add(SearchCountHeaderItem(resources.getString(R.string.search_result_video_count), videosCount))
        }
        list.addAll(videos)
        // Only a non-empty result ends with a loading item.
        if (!list.isEmpty()) {
            list.add(LoadingAdapterItem())
        } else {
            // Nothing found: show the empty state and report the query
            list.add(presenter.emptyResultState)
            // Side effect: the query reaches emptyResultQuery, which feeds the shared no-results
            // item added just above.
            presenter.emptyResultQuery.onNext(searchQuery)
        }
        // The footer always comes first, on both the empty-query path and this one.
        return listOf(FooterAdapterItem()) + list
    }
}
