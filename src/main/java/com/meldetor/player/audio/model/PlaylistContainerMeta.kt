/*
 * Holds the container meta for a playlist, with its type defaulting to "playlist" and its user
 * flag defaulting to true.
 */
package com.meldetor.player.audio.model

import java.io.Serializable

data class PlaylistContainerMeta(
    override val id: String,
    override val title: String?,
    val image: String?,
    val isUserPlaylist: Boolean = true,
    override val type: String = "playlist",
) : MediaContainerMeta, Serializable
