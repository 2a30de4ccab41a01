// Stand-in for the PDF.js viewer view (com.bhuvaneshw.pdf.PdfViewer, not served by a registry): the
// members the app calls, written from its callers. It shows a local PDF file page by page with
// Android's PdfRenderer (no WebView, no PDF.js) and scales the pages.
package com.bhuvaneshw.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

class PdfViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** What the viewer reports; every callback is optional. */
    interface Listener {
        fun onPageLoadSuccess(pagesCount: Int) {}
        fun onPageLoadFailed(error: Throwable) {}
        fun onScaleChange(scale: Float) {}
        fun onDoubleClick() {}
    }

    /** Run once the viewer is ready to load a document (at once when it already is). */
    val onReadyListeners: MutableList<(PdfViewer) -> Unit> = mutableListOf()

    val listeners: MutableList<Listener> = mutableListOf()

    /** True once the viewer is attached and can load documents. */
    var isInitialized: Boolean = false
        private set

    var minPageScale: Float = 0.25f
    var maxPageScale: Float = 4f
    var actualMaxPageScale: Float = maxPageScale
    var actualDefaultPageScale: Float = 1f

    var currentPageScale: Float = 1f
        private set

    var pagesCount: Int = 0
        private set

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val scroll = ScrollView(context).apply { addView(pages) }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            listeners.toList().forEach { it.onDoubleClick() }
            return true
        }
    })

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInitialized) {
            isInitialized = true
            onReadyListeners.toList().forEach { it(this) }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** Shows every page of [file]; a file that can't be read is reported to the listeners. */
    fun load(file: File) {
        pages.removeAllViews()
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    pagesCount = renderer.pageCount
                    val pageWidth = (if (width > 0) width else resources.displayMetrics.widthPixels).coerceAtLeast(1)
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val pageHeight = (pageWidth.toFloat() * page.height / page.width).toInt().coerceAtLeast(1)
                            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(context).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            })
                        }
                    }
                }
            }
            listeners.toList().forEach { it.onPageLoadSuccess(pagesCount) }
            scalePageTo(actualDefaultPageScale)
        } catch (e: Exception) {
            listeners.toList().forEach { it.onPageLoadFailed(e) }
        }
    }

    /** Zooms the pages to [scale], kept within the scale limits. */
    fun scalePageTo(scale: Float) {
        val limited = scale.coerceIn(minPageScale, minOf(maxPageScale, actualMaxPageScale))
        currentPageScale = limited
        pages.pivotX = 0f
        pages.pivotY = 0f
        pages.scaleX = limited
        pages.scaleY = limited
        listeners.toList().forEach { it.onScaleChange(limited) }
    }
}
