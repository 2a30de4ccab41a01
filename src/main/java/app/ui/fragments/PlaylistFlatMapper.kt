package app.ui.fragments

import app.playlist3.PlaylistBottomSheet

/**
 * The playlist sheet's reactions, by kind (the other kinds' targets are not in this tree). Kind 4:
 * once the playlist was updated (reloaded after a rename) the sheet has done its job and closes.
 */
class PlaylistFlatMapper(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> (target as PlaylistBottomSheet).dismiss()
        }
        return Unit
    }
}
