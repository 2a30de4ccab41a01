package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of dialog_base's progress overlay (progress_container): the frame is also the progress view.
 */
class DialogOverlayBinding(
    val rootView: FrameLayout,
    val baseProgress: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}
