package playlists

import android.app.Activity
import android.view.ViewGroup
import app.binding.ToolbarBinding

/**
 * Binds the toolbar inside the activity's content view (lazily, on first use, so only after
 * setContentView).
 */
class ToolbarBindingInitializer(private val activity: Activity) : () -> ToolbarBinding {
    override fun invoke(): ToolbarBinding = ToolbarBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content))
}
