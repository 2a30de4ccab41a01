package zumba.pdfviewer

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.bhuvaneshw.pdf.PdfViewer
import com.bhuvaneshw.pdf.a_2
import g3.F_2
import g3.b_2
import zumba.com.syncplay.view.webview.PdfViewerActivity
import kotlin.math.abs

internal class PdfScaleListener(
    private val viewer: PdfViewer,
    private val activity: PdfViewerActivity,
) : a_2 {
    private val scaleState = ZoomState(
        minScale = viewer.minPageScale,
        maxScale = viewer.maxPageScale,
    )
    private var initialized = false

    // Animates to the preset that follows the one nearest to the current scale.
    override fun g() {
        // Stops any running zoom so two animators never drive the scale at once.
        activity.scaleAnimator?.cancel()
        val currentScale = viewer.currentPageScale
        // Presets stay empty when the first scale was not positive or every preset fell outside
        // the limits, so nothing animates.
        scaleState.presetScales.takeIf { it.isNotEmpty() }?.let { scales ->
            val nearestIndex = scales.indices.minByOrNull { abs(scales[it] - currentScale) } ?: 0
            // Past the last preset this falls back to the first reported scale, so repeated calls
            // cycle back.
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
    override fun c(newScale: Float) {
        if (!initialized) {
            // A non-positive scale still sets initialized, so the presets then stay empty.
            if (newScale > 0.0f) {
                scaleState.currentScale = newScale
                // A first scale of 1.0 gives presets 0.75, 1.0, 1.5 and 2.5.
                scaleState.presetScales = listOf(
                    newScale * 0.75f,
                    newScale,
                    newScale * 1.5f,
                    newScale * 2.5f,
                ).filter {
                    // Both limits are inclusive.
                    it <= scaleState.maxScale && scaleState.minScale <= it
                }
            }
            initialized = true
        }
    }

    override fun h(
        requested: PdfViewer.f_2,
        applied: PdfViewer.f_2,
    ) = Unit

    override fun a(mode: PdfViewer.e_2) = Unit

    override fun f(mode: PdfViewer.d_2) = Unit

    override fun d(error: F_2) = Unit

    override fun k(message: String) = Unit

    override fun j(url: String) = Unit

    override fun b(
        requested: PdfViewer.b_2,
        applied: PdfViewer.b_2,
    ) = Unit

    override fun l(rotation: PdfViewer.c_2) = Unit

    override fun i(properties: b_2) = Unit

    override fun e(bytes: ByteArray) = Unit
}
