/*
 * Holds the scale limits, first reported scale and preset zoom levels.
 */
package zumba.pdfviewer

internal class ZoomState(val minScale: Float, val maxScale: Float) {
    var currentScale = 0f
    var presetScales = emptyList<Float>()
}
