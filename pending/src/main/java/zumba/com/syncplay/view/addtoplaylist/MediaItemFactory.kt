package zumba.com.syncplay.view.addtoplaylist

import zumba.com.syncplay.shared.interfaces.MediaItem

class MediaItemFactory(
        moduleProperty: AddToPlaylistActivity.AddToPlaylistModule,
        val activityProvider: V9.c_2<AddToPlaylistActivity>
) : V9.b_2<MediaItem> {
    override fun get(): MediaItem {
        val activity = activityProvider.a
        // Reads the caller's "media_item" extra; if that extra is absent, the non-null cast fails.
        return (activity.intent.getSerializableExtra("media_item") as MediaItem).apply { Ja.c_2.c(this) }
    }
}
