package app.music.download

import com.google.common.base.Function
import downloadstate.PlaylistDownloadState

/**
 * Builds the state of a playlist not seen yet: not downloading, no event sent.
 */
class DownloadStateFactory : Function<Long, PlaylistDownloadState> {
    override fun apply(playlistId: Long?): PlaylistDownloadState = PlaylistDownloadState()
}
