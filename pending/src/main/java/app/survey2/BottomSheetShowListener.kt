/*
 * Once the dialog is shown, finds the window's design_bottom_sheet view and, if it is a
 * FrameLayout, passes it to BottomSheetBehavior.from and calls I(3) on the result.
 */
package app.survey2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The window is null-checked and the view cast with as?, so a missing window or a view
        // that is not a FrameLayout makes onShow do nothing.
        val frameLayout = bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        (frameLayout as? FrameLayout)?.let {
            // put the sheet into state 3 once it is shown
            BottomSheetBehavior.from(it).I(3)
        }
    }
}
