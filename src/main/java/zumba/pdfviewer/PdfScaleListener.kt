/*
 * Drives double-tap zoom. The first positive scale the viewer reports sets up to four preset
 * scales within the viewer's limits. Each double tap animates from the current scale to the preset
 * after the nearest one. The animator is stored on the activity, so a new tap cancels one still
 * running.
 */
package zumba.pdfviewer

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.bhuvaneshw.pdf.PdfViewer
import zumba.com.syncplay.view.webview.PdfViewerActivity
import kotlin.math.abs

internal class PdfScaleListener(
    private val viewer: PdfViewer,
    private val activity: PdfViewerActivity,
) : PdfViewer.Listener {
    private val scaleState = ZoomState(
        minScale = viewer.minPageScale,
        maxScale = viewer.maxPageScale,
    )
    private var initialized = false

    // Animates to the preset that follows the one nearest to the current scale.
    override fun onDoubleClick() {
        activity.scaleAnimator?.cancel()
        val currentScale = viewer.currentPageScale
        scaleState.presetScales.takeIf { it.isNotEmpty() }?.let { scales ->
            val nearestIndex = scales.indices.minByOrNull { abs(scales[it] - currentScale) } ?: 0
            // After the last preset it falls back to the first reported scale. With base 1.0 the
            // presets are 0.75, 1, 1.5 and 2.5, so from 2.4 the nearest is 2.5 and it animates
            // back to 1.0.
            val nextScale = scales.getOrNull(nearestIndex + 1) ?: scaleState.currentScale
            activity.scaleAnimator = ValueAnimator.ofFloat(viewer.currentPageScale, nextScale).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
                addUpdateListener(PdfScaleAnimatorListener(activity))
                start()
            }
        }
    }

    // Only the first reported scale defines the presets.
    override fun onScaleChange(newScale: Float) {
        if (!initialized) {
            if (newScale > 0.0f) {
                scaleState.currentScale = newScale
                scaleState.presetScales = listOf(
                    newScale * 0.75f,
                    newScale,
                    newScale * 1.5f,
                    newScale * 2.5f,
                ).filter {
                    it <= scaleState.maxScale && scaleState.minScale <= it
                }
            }
            // Set even when the first scale was not positive, so the presets then stay empty and
            // double taps do nothing.
            initialized = true
        }
    }
}
