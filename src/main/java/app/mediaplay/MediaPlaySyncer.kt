package app.mediaplay

import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.onErrorCall
import qualarel.com.zumbacommons.extensions.onSuccessCall
import qualarel.com.zumbacommons.extensions.toResponseOrError
import media.play.MediaPlay
import player.PlayerActionMapper
import player.playlist.PlaysDbCallback
import app.preferences.AppPreferences
import result.LoadResult
import rx.Observable
import schedulers.NetworkScheduler
import zumba.com.syncplay.api.model.AudioPlay
import zumba.com.syncplay.api.model.VideoPlay

class MediaPlaySyncer(
    val networkScheduler: NetworkScheduler,
    val mediaPlaysDbDao: MediaPlayDao,
    val appPreferences: AppPreferences,
) {

    fun sync(mediaPlay: MediaPlay): Observable<LoadResult<Unit>> {

        return Observables.asEmitter(SyncEmitter(this, mediaPlay))
            .toResponseOrError()
            .onErrorCall { PlaysDbCallback(2)(it) }
            .onSuccessCall { PlayerActionMapper(4)(it) }
            .subscribeOn(networkScheduler)
    }

    /** Records one play by sending it ([sync]). */
    fun record(mediaPlay: MediaPlay): Observable<LoadResult<Unit>> = sync(mediaPlay)

    /** The scheduler that plays are read and synced on. */
    val scheduler: NetworkScheduler get() = networkScheduler

    /** Every stored play that is still to be sent. */
    fun getMediaPlaysToSync(): List<MediaPlay> = mediaPlaysDbDao.getAll()

    /** The audio plays among the stored plays, in the form the music API takes. */
    fun toAudioPlays(plays: List<MediaPlay>): List<AudioPlay> =
        plays.filter { it.type == "audio" }.map { AudioPlay.fromMediaPlay(it) }

    /** The video plays among the stored plays, in the form the video API takes. */
    fun toVideoPlays(plays: List<MediaPlay>): List<VideoPlay> =
        plays.filter { it.type == "video" }.map { VideoPlay.fromMediaPlay(it) }

    /**
     * Removes every stored play. The DAO's count() is its delete: it runs DELETE FROM media_plays
     * (RethrowingMapper kind 5) and returns the number of rows removed.
     */
    fun delete(): Int = mediaPlaysDbDao.count()
}
