/*
 * Holds the dialog layout's views as plain constructor properties and has no inflate or bind of
 * its own, so whoever builds it supplies every view. The progress overlay comes in as its own
 * nested binding.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout dialog_base (app.dialog.BaseDialog builds it after checking every view).
 */
class DialogBaseBinding(
    val rootView: FrameLayout,
    val baseDialogBgImage: FrameLayout,
    val baseDialogContainer: FrameLayout,
    val baseDialogFooterText: TextView,
    val baseDialogImage: ImageView,
    val baseDialogLeftBtn: TextView,
    val baseDialogLeftBtnContainer: LinearLayout,
    val baseDialogRightBtn: TextView,
    val baseDialogTitle: TextView,
    val baseDialogMessage: TextView,
    val progressContainer: DialogOverlayBinding
) : ViewBinding {
    /**
     * The root is the outer frame passed in as rootView, not any of the inner containers.
     */
    override fun getRoot(): View = rootView
}
