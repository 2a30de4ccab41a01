/*
 * Runs one of several unrelated callbacks behind a single function type, chosen by the id fixed at
 * construction: rebuilding a playlist's songs from matched music, forwarding a finished download,
 * reading player state, opening the FAQ page, building the category list, fetching the advertising
 * id, or pulsing an icon. Each call casts the stored target, and usually the argument, to the
 * types its branch expects, so a mismatched target or input throws ClassCastException. Branches
 * run only for their side effects return Unit; the others return a playlist, a Boolean, an
 * Observable or a list of items.
 */
package app.cache.callbacks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.AccelerateDecelerateInterpolator
import app.binding.TitleWithIconHolder
import app.categories.CategoriesState
import app.categories.list.CategoryListBuilder
import app.items.CategoryItem
import app.items.ErrorItem
import app.list.ListItem
import app.items.SectionHeaderItem
import player.analytics.Analytics
import app.music.download.DownloadObserver
import app.music.player.MusicPlayer
import app.cache.callbacks.PlaylistMedia as SongMatch
import app.player.ui.LocaleUtils
import app.player.ui.WebLauncher
import settings.SettingsFragment
import app.util.ErrorLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.ElementsPair
import zumba.com.syncplay.api.model.extensions.elementsPair
import zumba.com.syncplay.api.model.extensions.songs
import zumba.com.syncplay.api.model.extensions.toPlaylistSong
import zumba.com.syncplay.api.model.extensions.withUpdatedMusic
import zumba.com.syncplay.api.model.extensions.withUpdatedSongs
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.R

/**
 * Shared function object; [id] selects which behaviour is applied to [target].
 * A PDF viewer library-internal lambda that was merged into this class (id 5: setting the viewer's
 * internal minimum page scale) is not kept: the viewer library runs it inside its own classes.
 */
class ActionFunction(@JvmField val target: Any?, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Any id without its own branch, 5 included, falls to the final icon animation branch.
     */
    override fun invoke(o: Any?): Any? {
        val id = id
        // Declared outside the when but set only by id 7, and only when an id is read while ad
        // tracking is not limited.
        var advertiserId: String? = null
        val target = target
        return when (id) {
            0 -> {
                target as EditPlaylistViewModel
                // The argument must be a Pair of a map from ElementsPair to a nullable match, and
                // the playlist to rebuild.
                val pair = o as Pair<*, *>
                val elements = pair.first as Map<*, *>
                val playlist = pair.second as Playlist
                val list = ArrayList<PlaylistSong>()
                // Songs come out in the map's iteration order, and entries whose match is null are
                // dropped. Example: {A to m1, B to null, C to m2}, where the playlist already has
                // a song for C's element, gives [new song from A with m1, C's song updated with
                // m2].
                for ((entryKey, entryValue) in elements) {
                    val key = entryKey as ElementsPair
                    val value = entryValue as SongMatch?
                    val song: PlaylistSong?
                    if (value != null) {
                        val music = value.music
                        val musicElement = key.musicElement
                        // Reuse the existing song for the same music element, if the playlist has one
                        val existing = playlist.songs.firstOrNull {
                            it.elementsPair.musicElement.id == musicElement.id
                        }
                        song = if (existing == null) {
                            music.toPlaylistSong(key)
                        } else {
                            existing.withUpdatedMusic(music)
                        }
                    } else {
                        song = null
                    }
                    if (song != null) {
                        list.add(song)
                    }
                }
                // Playlist songs whose element is not a key of the map are left out of the list
                // handed to withUpdatedSongs.
                playlist.withUpdatedSongs(list)
            }
            1 -> {
                val observer = target as DownloadObserver
                val logger = observer.logger
                // The observer's handler runs before the log line, so the message is not written
                // if the handler throws.
                observer.onNext.invoke(o)
                logger.log("MusicDownloadManager", "onNext download completed")
                Unit
            }
            // Gives true only when the player's state currently holds a non-null value.
            2 -> (target as MusicPlayer).state.value != null
            3 -> {
                val fragment = target as SettingsFragment
                val analytics = fragment.analytics
                analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "faq")
                val context = fragment.requireContext()
                // The FAQ address depends on the device's current locale, and the analytics event
                // is logged before the page opens.
                val url = AppConstants.faqUrl(LocaleUtils.currentLocale())
                val title = fragment.getString(R.string.sign_in_help)
                WebLauncher.open(context, url, title)
                Unit
            }
            // Hands back the target itself; the argument is ignored.
            4 -> target as io.reactivex.Observable<*>
            6 -> {
                val builder = target as CategoryListBuilder
                // A null state throws NullPointerException at the non-null assertion.
                val state = (o as CategoriesState?)!!
                val header = builder.header
                when (state) {
                    is CategoriesState.Loaded -> {
                        val items = ArrayList<ListItem>()
                        // The header is always first. A loaded state with 3 categories gives 5
                        // items: header, section header and 3 category rows; with none it gives
                        // just the header. A failed state gives the header and an error row.
                        items.add(header)
                        if (state.categories.isNotEmpty()) {
                            items.add(SectionHeaderItem(4, builder.sectionTitle(), false))
                            items.addAll(state.categories.map { category ->
                                CategoryItem(builder.itemListener, category)
                            })
                        }
                        items.toList()
                    }
                    is CategoriesState.Failed -> listOf(header, ErrorItem())
                }
            }
            7 -> {
                val activity = target as MainActivity
                val playServicesHelper = activity.playServicesHelper
                try {
                    // This call blocks the calling thread while it queries Google Play services.
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                    // When the user has limited ad tracking the id is ignored, advertiserId stays
                    // null and nothing is emitted.
                    if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                        advertiserId = advertisingIdInfo.id
                    }
                } catch (e: Exception) {
                    // Both Play services failures go to the helper with their status code;
                    // anything else is only logged. Nothing is rethrown, so this branch returns
                    // Unit either way.
                    if (e is GooglePlayServicesRepairableException) {
                        playServicesHelper.handleError(e.connectionStatusCode)
                    } else if (e is GooglePlayServicesNotAvailableException) {
                        playServicesHelper.handleError(e.errorCode)
                    } else {
                        ErrorLogger.log("AdvertiserIdHelper", e.message, e)
                    }
                }
                if (advertiserId != null) {
                    // The id goes to the user refresh, which sends it with the user's data.
                    val viewModel = activity.viewModel
                    viewModel.advertiserIdSubject.onNext(advertiserId)
                }
                Unit
            }
            else -> {
                val holder = target as TitleWithIconHolder
                val iconView = holder.binding.titleWithIconIv
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    iconView,
                    PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1.0f)
                )
                // Mode 2 is ValueAnimator.REVERSE: with 4 repeats the icon plays 5 times, growing,
                // shrinking, growing, shrinking, growing, and ends at full size after 5 × 200 ms =
                // 1000 ms.
                animator.repeatMode = 2
                animator.repeatCount = 4
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 200L
                animator.start()
                Unit
            }
        }
    }
}
