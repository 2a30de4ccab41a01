/*
 * Picks the playback URL for a Video according to its type and turns the video into a VideoTrack
 * for the player. Regular and RMS videos use the first asset, while routine videos use the asset
 * for the chosen routine type and fall back to the first asset.
 */
package zumba.com.syncplay.api.model.extensions

import app.video.VideoTrack
import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoType

private fun Video.getRoutineAllUrl(): String {
    return getRoutineAsset(RoutineType.ALL)
}

// Prefers the routine asset's MPD, then its M3U8, and falls back to the first asset's URL
private fun Video.getRoutineAsset(routineType: RoutineType): String {
    val asset = assets.firstOrNull { it.routineType == routineType.type }
    // If no asset has this routine type, or the asset has neither stream, the URL of the first
    // asset is used instead.
    return asset?.mpd ?: asset?.m3u8 ?: getVideoUrl()
}

private fun Video.getRoutineBaseUrl(): String {
    return getRoutineAsset(RoutineType.BASE)
}

fun Video.getUrl(forcedRoutineType: RoutineType? = null): String {
    return when (videoType) {
        VideoType.Regular,
        VideoType.Rms,
        -> getVideoUrl()

        is VideoType.Routine -> {
            // A routine video plays its base routine unless another routine type is forced, and
            // any forced type other than BASE selects the ALL asset.
            if (forcedRoutineType == null || forcedRoutineType == RoutineType.BASE) {
                getRoutineBaseUrl()
            } else {
                getRoutineAllUrl()
            }
        }
    }
}

private fun Video.getVideoUrl(): String {
    // A video with no assets fails with IllegalStateException here instead of failing on the index
    // below.
    check(assets.isNotEmpty()) {
        "Video has no assets. Video: $this"
    }
    // The MPD URL is preferred and the M3U8 URL is used only when the MPD URL is null.
    return assets[0].mpd ?: assets[0].m3u8
}

val Video?.isRoutineVideo: Boolean
    get() {
        return this?.videoType is VideoType.Routine
    }

val Video?.isRoutineVideoWithRms: Boolean
    get() {
        // This is false for a null video, for a video that is not a routine, and for a routine
        // without RMS video.
        return (this?.videoType as? VideoType.Routine)?.containsRmsVideo ?: false
    }

val Video?.isRmsVideo: Boolean
    get() {
        return this?.videoType == VideoType.Rms
    }

fun Video.toVideoTrack(forcedRoutineType: RoutineType? = null): VideoTrack {
    val sourceUrl = getUrl(forcedRoutineType)
    return VideoTrack(id = id, sourceUri = sourceUrl, videoMetadata = this)
}
