package media.list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ToolbarBinding

/**
 * Binds the toolbar inside the fragment's view (lazily, on first use, so only after onCreateView).
 */
class ToolbarBindingInitializer(private val fragment: Fragment) : () -> ToolbarBinding {
    override fun invoke(): ToolbarBinding = ToolbarBinding.bind(fragment.requireView() as ViewGroup)
}
