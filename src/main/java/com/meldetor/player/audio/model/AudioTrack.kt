package com.meldetor.player.audio.model

import app.player3.MediaItem

/**
 * Represents a single audio track with all its metadata and available modifications.
 *
 * @property id Identifier of this audio track.
 * @property mediaItem The underlying media item associated with this track.
 * @property initialPositionMs Starting position in milliseconds. Defaults to 0.
 * @property songOptions List of available audio modifications. Defaults to empty.
 * @property playerType How this track is categorized for playback.
 */
data class AudioTrack(
    val id: String,
    val mediaItem: MediaItem,
    val playerType: PlayerType,
    val isAccessible: Boolean,
    val songOptions: List<SongOption> = emptyList(),
    val initialPositionMs: Long = 0,
) {

    /**
     * Only the first Trim option counts. Any later Trim entries are ignored.
     */
    val trimOption = songOptions.filterIsInstance<SongOption.Trim>().firstOrNull()

    // --- Public API ---
    val trimStartMs =
        if (trimOption != null) {
            trimOption!!.trimStartMs
        } else {
            0L
        }

    val trimEndMs =
        if (trimOption != null) {
            trimOption!!.trimEndMs
        } else {
            0L
        }

    /**
     * A positive initialPositionMs overrides the trim start. Zero or a negative value falls back
     * to trimStartMs, or 0.
     */
    val startPositionMs =
        if (initialPositionMs > 0) {
            initialPositionMs
        } else {
            if (trimOption != null) {
                trimOption!!.trimStartMs
            } else {
                0L
            }
        }

    val volume = songOptions.filterIsInstance<SongOption.Volume>().firstOrNull()?.volume ?: 1f

    val speed = songOptions.filterIsInstance<SongOption.Speed>().firstOrNull()?.speed ?: 1f

    val breakSeconds = songOptions.filterIsInstance<SongOption.Break>().firstOrNull()?.breakSeconds ?: 0

    /**
     * True whenever a Break option exists, even one whose breakSeconds is 0.
     */
    val hasBreak = songOptions.filterIsInstance<SongOption.Break>().isNotEmpty()

    val isTrimmed = songOptions.filterIsInstance<SongOption.Trim>().isNotEmpty()

    /**
     * A trimEndMs of 0 means there is no end trim. Trim 5000–65000 gives 60000. With no end, a
     * 180000 duration and a 5000 start give 175000.
     */
    val trimmedDurationMs =
        if (trimEndMs > 0) {
            trimEndMs - trimStartMs
        } else {
            mediaItem.durationMs() - trimStartMs
        }
}
