package app.mediaplay

import media.play.MediaPlay

/**
 * The action MediaPlaySyncer.sync emits from: stores the play in the local plays database.
 */
class SyncEmitter(private val syncer: MediaPlaySyncer, private val mediaPlay: MediaPlay) : () -> Unit {
    override fun invoke() {
        syncer.mediaPlaysDbDao.insert(mediaPlay)
    }
}
