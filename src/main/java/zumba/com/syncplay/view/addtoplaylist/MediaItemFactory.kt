/*
 * Takes the media item from the activity's launch intent under the media_item key. A missing extra
 * fails checkNotNull, and an extra of another type fails the cast.
 */
package zumba.com.syncplay.view.addtoplaylist

import dagger.internal.Factory
import javax.inject.Provider
import zumba.com.syncplay.shared.interfaces.MediaItem

class MediaItemFactory(
        moduleProperty: AddToPlaylistActivity.AddToPlaylistModule,
        val activityProvider: Provider<AddToPlaylistActivity>
) : Factory<MediaItem> {
    override fun get(): MediaItem {
        val activity = activityProvider.get()
        return checkNotNull(activity.intent.getSerializableExtra("media_item") as MediaItem?)
    }
}
