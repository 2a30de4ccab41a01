package app.music.player

import androidx.lifecycle.LiveData

/**
 * A music player whose state is published as LiveData (app.cache.callbacks.ActionFunction kind 2
 * asks whether it holds a value yet). Nothing in the tree implements it yet.
 */
interface MusicPlayer {
    val state: LiveData<*>
}
