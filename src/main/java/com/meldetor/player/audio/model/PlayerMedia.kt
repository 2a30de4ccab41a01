package com.meldetor.player.audio.model

import session.MediaSession

/**
 * Tracks to play, together with the meta data of the container they come from.
 * */
data class PlayerMedia(
    val audioTracks: List<AudioTrack>,
    val initTrackId: String,
    val crossfadeMs: Long = 0L,
    val mediaContainerMeta: MediaContainerMeta? = null,
) : MediaSession {

    /**
     * True only for two or more tracks; an empty or single-track list is not a multiple-media
     * session.
     */
    override val isMultipleMediaSession: Boolean get() = audioTracks.size > 1

    /** The meta data of the container the tracks come from ([mediaContainerMeta]). */
    val container: MediaContainerMeta? get() = mediaContainerMeta

    /** The container meta ([mediaContainerMeta]), as the analytics read it. */
    val containerMeta: MediaContainerMeta? get() = mediaContainerMeta

    /** How many tracks there are. */
    val mediaCount: Int get() = audioTracks.size

    override fun toString(): String {
        // Title prints as "null" without container meta; each track goes on its own tab-indented
        // line, with its media item named by runtime class.
        return "PlayerMedia(title=${mediaContainerMeta?.title}, initTrackId='$initTrackId', crossfadeMs=$crossfadeMs, " +
                "audioTracks=[${
                    audioTracks.joinToString(
                        separator = ",\n\t", prefix = "\n\t", postfix = "\n"
                    ) { audioTrack ->
                        "AudioTrack(id=${audioTrack.id}, mediaItem=${audioTrack.mediaItem::class.simpleName}(id=${audioTrack.mediaItem.mediaId}, name=${audioTrack.mediaItem.name}), playerType=${audioTrack.playerType}, isAccessible=${audioTrack.isAccessible}, songOptions=${audioTrack.songOptions})"
                    }
                }])"
    }
}
