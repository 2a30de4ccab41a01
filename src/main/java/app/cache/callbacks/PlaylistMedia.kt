/*
 * Holds the music for a slot with its optional video.
 */
package app.cache.callbacks

import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video

data class PlaylistMedia(val music: Music, val video: Video?)
