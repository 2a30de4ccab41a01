package zumba.pdfviewer

import android.animation.ValueAnimator
import zumba.com.syncplay.view.webview.PdfViewerActivity

/** Applies each step of a zoom animation to [activity]'s viewer. */
internal class PdfScaleAnimatorListener(private val activity: PdfViewerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.pdfViewer.scalePageTo(animation.animatedValue as Float)
    }
}
