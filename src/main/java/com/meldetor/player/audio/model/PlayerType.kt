/*
 * Lists the three kinds of player a track can be set to play on.
 */
package com.meldetor.player.audio.model

enum class PlayerType {
    LOCAL_PLAYER,
    CHROMECAST,
    FIRE_STICK
}
