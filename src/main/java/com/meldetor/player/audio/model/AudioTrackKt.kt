/*
 * Extension helpers that read, replace or wrap a track's song options. They return lists or new
 * copies and leave the track unchanged.
 */
package com.meldetor.player.audio.model

// --- Public API ---
fun AudioTrack.soundEffects(): List<SongOption.SoundEffect> {
    return songOptions
        .filterIsInstance<SongOption.SoundEffect>()
}

fun AudioTrack.withUpdatedTrims(newTrim: SongOption.Trim): AudioTrack {
    // An existing Trim is replaced where it stands. With none, newTrim goes first, so the track's
    // first-Trim lookup finds it.
    val modifiedOptions = if (this.songOptions.filterIsInstance<SongOption.Trim>().isNotEmpty()) {
        this.songOptions.map { option ->
            if (option is SongOption.Trim) newTrim else option
        }
    } else {
        listOf(newTrim) + this.songOptions
    }

    // The copy recomputes the trim-derived values from the new options.
    return copy(songOptions = modifiedOptions)
}

fun AudioTrack.toPlayerMedia(): PlayerMedia {
    return PlayerMedia(
        audioTracks = listOf(this),
        initTrackId = id,
        crossfadeMs = 0L,
    )
}
