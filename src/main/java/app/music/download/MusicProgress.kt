/*
 * Holds a progress value for the music item with this id.
 */
package app.music.download

class MusicProgress(
    val musicId: String,
    val progress: Float
)
