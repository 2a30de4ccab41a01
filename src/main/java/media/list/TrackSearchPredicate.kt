/*
 * Returns the track when the query contains the presenter's screen name, compared
 * case-sensitively; otherwise it returns null.
 */
package media.list

import com.meldetor.player.audio.model.AudioTrack

class TrackSearchPredicate(
    private val queryHolder: MusicListPresenter
) : (AudioTrack, String) -> AudioTrack? {

    override fun invoke(track: AudioTrack, query: String): AudioTrack? {
        return if (query.contains(queryHolder.getScreenName(), false)) {
            track
        } else {
            null
        }
    }
}
