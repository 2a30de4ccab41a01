/*
 * Packs three operations into one function object; version is cast to a different type in each
 * branch, so its type must match funcInterface or the cast throws ClassCastException.
 */
package categories2

import ui.adapteritems.FooterAdapterItem
import ui.adapteritems.SearchNoResultsAdapterItem
import qualarel.com.zumbacommons.extensions.tripleOf
import com.meldetor.player.audio.model.AudioTrack
import media.list.MediaListPresenter
import categories2.CategoriesPresenter as TrimSliders

// Two-argument function whose behaviour is selected by funcInterface.
class AudioListFunction(private val version: Any, private val funcInterface: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, any: Any?): Any? {
        when (funcInterface) {
            0 -> {
                var presenter = version as TrimSliders
                // True only when any is a non-null track and o equals the presenter's selected id,
                // so a null o matches only a null selected.
                var selectedId = o as String?
                return (any as AudioTrack?) != null && selectedId == presenter.selected
            }

            1 -> return tripleOf(version, o, any)

            else -> {
                var mediaListPresenter = version as MediaListPresenter<*>
                var tracks = o as List<*>
                var query = any as String?
                if (tracks.isEmpty()) mediaListPresenter.searchRelay.onNext(query)
                // The list always starts with one FooterAdapterItem, then the tracks: two tracks a
                // and b give [footer, a, b, SearchNoResultsAdapterItem], while no tracks first
                // push query to searchRelay and give [footer] plus emptyQueryState.
                var sectionList: List<Any?> = listOf(FooterAdapterItem())
                var s: List<Any?> = sectionList + tracks
                var emptyQueryState = mediaListPresenter.emptyQueryState
                var withState: List<Any?> = if (tracks.isEmpty()) s + emptyQueryState else s.toList()
                var searchNoResults = SearchNoResultsAdapterItem(mediaListPresenter.queryRelay)
                return if (tracks.isNotEmpty()) withState + searchNoResults else withState.toList()
            }
        }
    }

}
