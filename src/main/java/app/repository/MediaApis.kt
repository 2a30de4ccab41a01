/*
 * Passes lists of audio and video plays directly to the matching API service and returns its
 * response body stream.
 */
package app.repository

import okhttp3.ResponseBody
import rx.Observable
import app.scheduling.Scheduler
import zumba.com.syncplay.api.model.AudioPlay
import zumba.com.syncplay.api.model.VideoPlay
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.VideoApiService

/**
 * Neither method adds scheduling, mapping or error handling, so callers get the service's stream
 * exactly as it returns it.
 */
class MediaApis(val networkScheduler: Scheduler,
                val musicApiService: MusicApiService,
                val videoApiService: VideoApiService) {

    /** Sends audio plays to the music API. */
    fun reportPlay(audioPlays: List<AudioPlay>): Observable<ResponseBody> = musicApiService.reportPlay(audioPlays)

    /** Sends video plays to the video API. */
    fun reportVideoPlay(videoPlays: List<VideoPlay>): Observable<ResponseBody> = videoApiService.reportVideoPlay(videoPlays)
}
