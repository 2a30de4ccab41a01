// Stand-in for the PDF.js viewer view (com.bhuvaneshw.pdf.PdfViewer, not served by a registry): the
// members the app calls, written from its callers. It reads a local PDF file itself (its pages in file
// order, each page's content stream, inflated when Flate-encoded, and the text that stream shows), shows
// each page's text on a white page (no WebView, no PDF.js, no native renderer) and scales the pages.
package com.bhuvaneshw.pdf

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.Inflater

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
            val texts = pageTexts(file.readBytes())
            if (texts.isEmpty()) throw IOException("No pages in " + file.name)
            pagesCount = texts.size
            for (text in texts) {
                pages.addView(TextView(context).apply {
                    this.text = text
                    setTextColor(Color.BLACK)
                    setBackgroundColor(Color.WHITE)
                    setPadding(48, 48, 48, 48)
                }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = 16 })
            }
            listeners.toList().forEach { it.onPageLoadSuccess(pagesCount) }
            scalePageTo(actualDefaultPageScale)
        } catch (e: Exception) {
            listeners.toList().forEach { it.onPageLoadFailed(e) }
        }
    }

    /** The text each page object of [pdf] shows, in file order. */
    private fun pageTexts(pdf: ByteArray): List<String> {
        val raw = String(pdf, Charsets.ISO_8859_1)
        if (!raw.startsWith("%PDF")) throw IOException("Not a PDF file")
        val objects = Regex("""(\d+)\s+0\s+obj\b(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(raw)
            .associate { it.groupValues[1] to it.groupValues[2] }
        return objects.values.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { page ->
            val contents = Regex("""/Contents\s*\[?([\d\s0R]+)""").find(page)?.groupValues?.get(1).orEmpty()
            Regex("""(\d+)\s+0\s+R""").findAll(contents).joinToString("\n") { ref -> shownText(stream(objects[ref.groupValues[1]].orEmpty())) }
        }
    }

    /** The bytes of an object's stream, inflated when it is Flate-encoded. */
    private fun stream(body: String): String {
        val start = Regex("""stream\r?\n""").find(body) ?: return ""
        val data = body.substring(start.range.last + 1, body.lastIndexOf("endstream").coerceAtLeast(start.range.last + 1))
        if (!body.substring(0, start.range.first).contains("/FlateDecode")) return data
        val inflater = Inflater()
        inflater.setInput(data.toByteArray(Charsets.ISO_8859_1))
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!inflater.finished() && !inflater.needsInput()) out.write(buffer, 0, inflater.inflate(buffer))
        return String(out.toByteArray(), Charsets.ISO_8859_1)
    }

    /** The strings a content stream shows (Tj, ' and TJ), a line for each text line. */
    private fun shownText(content: String): String =
        Regex("""\[((?:[^\]\\]|\\.)*)]\s*TJ|\(((?:[^)\\]|\\.)*)\)\s*(?:Tj|')""").findAll(content).joinToString("\n") { shown ->
            val parts = if (shown.groupValues[1].isNotEmpty()) Regex("""\(((?:[^)\\]|\\.)*)\)""").findAll(shown.groupValues[1]).map { it.groupValues[1] }.joinToString("")
            else shown.groupValues[2]
            parts.replace(Regex("""\\(.)""")) { it.groupValues[1] }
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
