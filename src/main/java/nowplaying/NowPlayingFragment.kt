package nowplaying

import javax.inject.Provider

/**
 * A now-playing screen whose component provides the player (app.dialog.DialogActionHandler's last
 * action stops it). Nothing in the tree implements it yet.
 */
interface NowPlayingFragment {
    fun component(): Component

    interface Component {
        val playerProvider: Provider<*>
    }
}
