/*
 * Holds three callbacks, chosen by kind. Kind 0 saves the sliders' trim to the song through the
 * activity's view model. Kind 1 maps the selected track to the player's volumeStream when its id
 * matches and to a constant otherwise. Any other kind runs a callback and then calls requireTag.
 * first and second must have the types each branch casts them to.
 */
package app.trim

import app.ui4.requireTag
import com.meldetor.player.audio.model.AudioTrack
import media.list.MusicListPresenter
import rx.Observable
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.withRemovedTrim
import zumba.com.syncplay.api.model.extensions.withUpdatedTrim
import zumba.com.syncplay.view.trim.TrimActivity

class TrimActionFunction : (Any?) -> Any? {
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    val kind: Int
    val first: Any?
    val second: Any?

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Saves the trim set on the sliders to the song
                val activity = first as TrimActivity
                val song = second as PlaylistSong
                val presenter: TrimViewModel = activity.presenter
                val trimViewManager: TrimViewManager = activity.trimViewManager
                val trim = trimViewManager.getTrim()
                // A trim from 0 to at least the song's duration covers the whole song, so the trim
                // is removed: for a 180000 ms song, 0–180000 removes it and 1000–180000 is stored.
                presenter.updatePlaylist.onNext(
                    if (trim.trimStartMs == 0L && trim.trimEndMs >= song.music.durationMs()) song.withRemovedTrim() else song.withUpdatedTrim(
                        trim.trimStartMs,
                        trim.trimEndMs
                    )
                )
                Unit
            }
            1 -> {
                // Player position while the given track is selected, zero otherwise
                val trackId = first as String
                val musicListPresenter = second as MusicListPresenter
                val track = obj as AudioTrack?
                val position: Observable<*> = if (track != null && track.id == trackId) {
                    musicListPresenter.audioSession.player.volumeStream
                } else {
                    // A null or different track gets a single 0.0f.
                    Observable.just(0.0f)
                }
                position
            }
            else -> {
                val tag = first as String
                // The callback's result must be a String or this cast throws; the value itself is
                // not used.
                @Suppress("UNCHECKED_CAST")
                (second as (Any?) -> Any?).invoke(obj) as String
                requireTag(tag)
                Unit
            }
        }
    }
}
