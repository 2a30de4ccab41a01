/*
 * Shared shape for media containers: non-null id and type, with an optional title.
 */
package com.meldetor.player.audio.model

interface MediaContainerMeta {

    val id: String

    val type: String

    val title: String?
}
