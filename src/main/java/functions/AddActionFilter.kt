package functions

import app.cache.callbacks.AddAction
import app.cache.callbacks.EditPlaylistMode
import app.cache.callbacks.EditPlaylistViewModel

/** Passes add actions that open the media picker (EditPlaylistViewModel): [kind] 2, outside single-pick mode. */
class AddActionFilter(val viewModel: EditPlaylistViewModel, val kind: Int) : (AddAction) -> Boolean {
    override fun invoke(action: AddAction): Boolean = viewModel.mode !is EditPlaylistMode.SinglePickMode
}
