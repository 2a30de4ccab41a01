package app.adapters

/**
 * Implemented by the host activity. Fragments cast their activity to this type, so any other host
 * fails with a ClassCastException.
 */
interface PlaylistCreationCallbacks {
    fun onSave()
    fun onCancel()
    fun onCategorySelected(id: Long, name: String)

    /** The edited playlist was saved ([onSave]); the playlist editor calls it under this name. */
    fun onPlaylistCreated() = onSave()
}
