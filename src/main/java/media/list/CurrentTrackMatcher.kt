/*
 * Tells whether an emitted track is the one a music row shows; a null track never matches.
 */
package media.list

import ui.adapteritems.BaseMusicAdapterItem
import com.meldetor.player.audio.model.AudioTrack

class CurrentTrackMatcher<T : BaseMusicAdapterItem>(val owner: MusicViewHolder<T>, val item: T) : (AudioTrack?) -> Boolean {
    override fun invoke(it: AudioTrack?): Boolean = it?.id == owner.getMusicId(item)
}
