/*
 * Holds the closed set of options that can be attached to a song, each as its own data class.
 * Because the class is sealed, a when over SongOption can cover every case without an else branch.
 */
package com.meldetor.player.audio.model

sealed class SongOption {

    data class Speed(val speed: Float) : SongOption() {
        override fun toString(): String {
            return "Speed(speed=$speed)"
        }
    }

    data class Volume(val volume: Float) : SongOption() {
        override fun toString(): String {
            return "Volume(volume=$volume)"
        }
    }

    /**
     * Holds both bounds as milliseconds, and the class itself does not relate the start to the
     * end.
     */
    data class Trim(
        val trimStartMs: Long,
        val trimEndMs: Long,
    ) : SongOption() {
        override fun toString(): String {
            return "Trim(trimStartMs=$trimStartMs, trimEndMs=$trimEndMs)"
        }
    }

    /**
     * Names the effect by its id and places it at a position given in milliseconds.
     */
    data class SoundEffect(
        val id: String,
        val startPositionMs: Long,
    ) : SongOption() {
        override fun toString(): String {
            return "SoundEffect(id=$id, startPositionMs=$startPositionMs)"
        }
    }

    /**
     * @param breakSeconds - total duration in seconds
     */
    data class Break(val breakSeconds: Int) : SongOption() {
        override fun toString(): String {
            return "Break(breakSeconds=$breakSeconds)"
        }
    }
}
