package updates

/**
 * Playlist changes that can be asked to refresh (app.music.ActionFunction kind 5). Nothing in the
 * tree implements it yet.
 */
interface PlaylistUpdates {
    val changes: Changes

    interface Changes {
        val refreshRequests: rx.Observer<Unit>
    }
}
