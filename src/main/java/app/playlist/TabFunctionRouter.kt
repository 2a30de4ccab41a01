/*
 * Stateless functions picked by kind that read tabs, progress values, load results, songs and
 * install state, or that set up a toolbar.
 */
package app.playlist

import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.install.InstallState
import sync.cache.Data as LoadResult
import sync.cache.RequestType
import state.DownloadState
import toolbar.ToolbarConfig
import com.google.android.play.core.install.model.InstallStatus
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.associatedVideo

// Several small functions share this class; kind picks the one that runs.
class TabFunctionRouter(
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as TabLayout.Tab).position
            // Example: 0.5 and 1.0 give true, while 1.01 and NaN give false.
            1 -> return (p1 as Float) <= 1F
            // True only for a REQUEST response whose playlist has no songs; any other result type
            // or source gives false.
            2 -> return when (val response = p1 as LoadResult<Playlist>) {
                is LoadResult.Response -> response.source == RequestType.REQUEST && response.data.getSongs().isEmpty()
                else -> false
            }

            3 -> return (p1 as PlaylistSong).accessible
            4 -> {
                (p1 as ToolbarConfig)
                    .run {
                        layoutRes = 2131361909
                        titleRes = 2131952163
                    }
                return Unit
            }

            5 -> return (p1 as DownloadState).item()
            // True only for the DOWNLOADED install status; every other status, including
            // INSTALLED, gives false.
            6 -> return (p1 as InstallState).installStatus() == InstallStatus.DOWNLOADED
            else -> return (p1 as Music).associatedVideo
        }
    }
}
