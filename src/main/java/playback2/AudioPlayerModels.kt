package playback2

import com.meldetor.player.audio.model.AudioTrack
import zumba.com.syncplay.api.model.Music

/** The music a track plays (the player screen's tracks all hold a Music). */
internal val AudioTrack.music: Music
    get() = mediaItem as Music
