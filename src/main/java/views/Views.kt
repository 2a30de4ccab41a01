package views

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import insets.applyInsets

/** View helpers the screens use. */
object Views {
    /**
     * Hands the view's system bar insets to [block] whenever window insets are applied to it (the screen pads the
     * view by them, so its striped background runs under the bars while the content clears them).
     */
    fun setStripedBackgroundDrawable(view: View, block: (View, Insets) -> Unit) {
        view.applyInsets { target, windowInsets ->
            block(target, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
        }
    }
}
