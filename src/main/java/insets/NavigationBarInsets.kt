package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the bottom of this view by the navigation bar's height, over the padding it has.
 */
fun View.applyNavigationBarBottomInset() {
    val initialBottom = paddingBottom
    applyInsets { view, insets ->
        view.updatePadding(bottom = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
    }
}
