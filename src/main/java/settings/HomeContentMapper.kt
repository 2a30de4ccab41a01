/*
 * One-argument function whose arity picks the action and the type that destination is cast to.
 * Case 0 opens a localized support/policy/privacy web page from the settings fragment. Case 1
 * hands the load result to the network status's retryWhenNetworkBecameActive. Case 2 turns a home
 * response into the ordered list of home screen adapter items. Any other value starts loading an
 * audio track and returns that track wrapped as a load result.
 */
package settings

import ui.adapteritems.CategoryAdapterItem
import ui.adapteritems.ClickableTextAdapterItem
import ui.adapteritems.SimpleHeaderAdapterItem
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.retryWhenNetworkBecameActive
import audiotracks.AudioTrackLoader
import com.meldetor.player.audio.model.AudioTrack
import app.player.ui.LocaleUtils
import app.player.ui.WebLauncher
import connectivity.NetworkStatus
import app.home.HomeViewModel
import homeitems.CarouselItem
import homeitems.EmptyPlaylistsItem
import kotlin.jvm.functions.Function1
import rx.Observable
import loading.LoadResult
import playlists.PlaylistAdapterItem
import zumba.com.syncplay.api.model.HomeResponse
import zumba.com.syncplay.constants.AppConstants

class HomeContentMapper(val destination: Any, val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(source: Any?): Any? {
        when (arity) {
            0 -> {
                val fragment = destination as SettingsFragment
                val context = fragment.requireContext()
                val locale = LocaleUtils.currentLocale()
                // The current locale is the first path segment after the site root, so the page
                // opens in the user's locale; from_app=1 is added as a query parameter.
                val url = AppConstants.websiteUri.buildUpon()
                    .appendPath(locale)
                    .appendPath("support")
                    .appendPath("policy")
                    .appendPath("privacy")
                    .appendQueryParameter("from_app", "1")
                    .build()
                    .toString()
                val title = fragment.getString(2131952162)
                WebLauncher.open(context, url, title)
                return Unit
            }
            1 -> return (destination as NetworkStatus).retryWhenNetworkBecameActive(source as LoadResult<*>)
            2 -> {
                val homeViewModel = destination as HomeViewModel
                val homeResponse = source as HomeResponse
                val resources = homeViewModel.resources
                // The carousel is added only when there is at least one banner, and it shares the
                // view model's refresh timer, page position observer and page count.
                val bannerItems = if (homeResponse.banners.isNotEmpty()) {
                    listOf(
                        CarouselItem(
                            homeResponse.banners,
                            homeViewModel.refreshTimerSubject,
                            homeViewModel.pagePositionObserver,
                            homeViewModel.pageCount
                        )
                    )
                } else {
                    emptyList()
                }
                // The playlists header is always present, even with zero playlists, and is
                // followed by one item per user playlist in response order.
                val playlistItems = listOf(SimpleHeaderAdapterItem(resources.getString(2131951920), true)) +
                    homeResponse.userPlaylists.map { playlist ->
                        PlaylistAdapterItem(
                            playlist,
                            homeViewModel.playlistSelectedSubject,
                            homeViewModel.playlistMoreClickSubject,
                            true
                        )
                    }
                val playlistCount = homeResponse.userPlaylists.size
                // The footer depends on the count: 3 or more adds a clickable text item tied to
                // resumeSubject, 0 adds the empty-playlists item, and 1 or 2 add nothing. For
                // example, 5 playlists give the header, 5 items and the clickable footer.
                val playlistFooterItems = if (playlistCount >= 3) {
                    listOf(ClickableTextAdapterItem(resources.getString(2131951921), homeViewModel.resumeSubject))
                } else if (playlistCount == 0) {
                    listOf(EmptyPlaylistsItem(homeViewModel.createPlaylistSubject))
                } else {
                    emptyList()
                }
                // The featured header and its items appear only together, when the response has at
                // least one featured entry.
                val featuredItems = if (homeResponse.featured.isNotEmpty()) {
                    listOf(SimpleHeaderAdapterItem(resources.getString(2131951919), true, false, 2131165449)) +
                        homeResponse.featured.map { featured ->
                            CategoryAdapterItem(homeViewModel.featureSelectedSubject, featured)
                        }
                } else {
                    emptyList()
                }
                // The order is fixed: carousel, playlist header and items, playlist footer, then
                // featured. With no banners, one playlist and no featured entries, the list is
                // just the header and that playlist.
                return bannerItems + playlistItems + playlistFooterItems + featuredItems
            }
            else -> {
                val loader = destination as AudioTrackLoader
                // Expects a Pair of an AudioTrack and a Boolean; the casts throw on any other
                // shape.
                val pair = source as Pair<*, *>
                val track = pair.first as AudioTrack
                val flag = pair.second as Boolean
                loader.loadTrack(track, flag)
                // loadTrack's return value is discarded, and the returned observable emits the
                // same track straight away, without depending on loadTrack's outcome.
                return Observable.just(LoadResult.fromData(track))
            }
        }

    }
}
