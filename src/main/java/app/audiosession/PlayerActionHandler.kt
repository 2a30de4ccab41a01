/*
 * Handles one player event; the case number given at construction chooses what it does, and the
 * target must have the matching type. Case 0 ends the cast session, case 1 creates or updates a
 * service's media session, case 2 sets a play/pause icon, and any other number selects a bottom
 * navigation item. The handler always returns Unit.
 */
package app.audiosession

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.mediarouter.media.MediaRouter
import app.binding.LinearThreeImagesBinding
import app.playback.BaseMediaService
import app.ui.main.NavDestination
import categories2.CategoriesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A target whose type does not match caseIndex throws ClassCastException in invoke.
 */
class PlayerActionHandler(val target: Any, val caseIndex: Int) :
    Function1<Any?, Any?> {

    /**
     * The fragment is not stored; only the binding is kept, with case 2.
     */
    constructor(fragment: CategoriesFragment, binding: LinearThreeImagesBinding) : this(binding, 2)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            // ends the current cast session and unselects the media route
            0 -> {
                val audioSession = this.target as AudioSession
                val castHelper = audioSession.castHelper
                // Ends the session only when one exists; the route is unselected either way.
                if (castHelper.castContext?.sessionManager?.currentCastSession != null)
                    castHelper.castContext?.sessionManager?.endCurrentSession(true)
                val context = audioSession.context
                MediaRouter.getInstance(context).unselect(2)
            }

            // creates the media session for the new player, or hands the player to the existing one
            1 -> {
                val that = this.target as BaseMediaService
                val newPlayer = p1 as Player?
                that.logMessage("currentPlayer changed $newPlayer")
                // A null player is only logged; an existing session keeps its old player.
                if (newPlayer == null) {
                    that.logMessage("no player")
                } else {
                    val session = that.mediaSession
                    // The first player builds the session, and later players are swapped into it,
                    // so only one session is ever created.
                    if (session == null) {
                        that.mediaSession = MediaSession.Builder(that, that.MediaCallback(newPlayer))
                            .setSessionActivity(that.buildContentIntent())
                            .build()
                    } else {
                        session.player = that.MediaCallback(newPlayer)
                        that.mediaSession?.setSessionActivity(that.buildContentIntent())
                    }
                }
            }

            // updates the play/pause button
            2 -> {
                val binding = this.target as LinearThreeImagesBinding
                // The argument must be a non-null Boolean that gives the playing state.
                CategoriesFragment.updatePlayPauseIcon(
                    binding.playerControlsPlayPause,
                    p1 as Boolean,
                    2131231321,
                    2131231320
                )
            }

            // selects the bottom navigation item of the destination
            else -> (this.target as BottomNavigationView).setSelectedItemId(
                (p1 as NavDestination).id
            )


        }
        // Every case ends here, so the caller always receives Unit.
        return Unit
    }
}
