package app.repository

import rx.Scheduler
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.VideoApiService

/**
 * Bundles the network scheduler with the music and video services.
 */
class MediaApis(val networkScheduler: Scheduler,
                val musicApiService: MusicApiService,
                val videoApiService: VideoApiService)
