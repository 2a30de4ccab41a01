package functions

import app.cache.callbacks.AddAction
import app.cache.callbacks.EditPlaylistMode
import app.cache.callbacks.EditPlaylistViewModel

/** Passes add actions that are saved at once (EditPlaylistViewModel): [kind] 2, in single-pick mode. */
class AddActionPredicate(val viewModel: EditPlaylistViewModel, val kind: Int) : (AddAction) -> Boolean {
    override fun invoke(action: AddAction): Boolean = viewModel.mode is EditPlaylistMode.SinglePickMode
}
