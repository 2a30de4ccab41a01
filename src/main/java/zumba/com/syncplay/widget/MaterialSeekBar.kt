/*
 * Custom-drawn seek bar for an audio track whose progress runs from 0 to 100. It draws only once a
 * track is set: a line across the full width, a segment scaled by trackScale and shifted by the
 * track's trim start, and a gradient progress line and thumb inside that segment. Touches map the
 * finger's x over the same segment to a progress value and notify listeners with fromUser true.
 * The progress setter notifies with false and is ignored during a drag. Each draw emits the
 * thumb's x on positionSubject.
 */
package zumba.com.syncplay.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.meldetor.player.audio.model.AudioTrack
import styleables.SeekBarStyleable
import rx.subjects.PublishSubject as EventSubject
import app.ui4.dpToPixels
import app.ui4.getColorCompat
import zumba.com.syncplay.R

class MaterialSeekBar(context: Context,
                                                                                              attrs: AttributeSet?) : View(context, attrs) {
    private var minProgress: Float
    private val maxProgress: Float
    var progress: Float
        get() = progressValue
        set(value) {
            if (!dragging) {
                // Values are clamped to 0..100, so 150 becomes 100 and -5 becomes 0; while a
                // finger is down the whole call is dropped, so outside updates cannot move the
                // thumb under the finger.
                progressValue = Math.max(minProgress, Math.min(value, maxProgress))
                postInvalidate()
                for (listener in listeners) {
                    listener.onProgressChanged(this, progressValue, false)
                }
            }
        }
    private val trackPaint: Paint
    private val progressPaint: Paint
    private val thumbPaint: Paint
    private var thumbRadius: Float = 0.toFloat()
    private val thumbColor: Int
    private val trackColor: Int
    private val trackRect: Rect
    private val trimRect: Rect
    private val progressRect: Rect
    private val interpolator: DecelerateInterpolator
    private var radiusAnimator: ValueAnimator? = null
    private var thumbX: Int = 0
    /**
     * Called in insertion order on every progress change; SeekBarOnSubscribe adds its listeners
     * here.
     */
    val listeners: MutableList<OnProgressChangeListener>
    /**
     * Receives thumbX on every draw, so it fires per frame rather than per change and can repeat
     * the same value.
     */
    val positionSubject = EventSubject.create<Int>()
    private var progressValue: Float = 0.toFloat()
    private var dragging: Boolean = false
    /**
     * Share of the content width given to the playable segment; at its default of 0 the segment
     * has no width and touches change nothing.
     */
    var trackScale: Float = 0.toFloat()
    var track: AudioTrack? = null
    /** The trimmed share of the track's duration ([trackScale]). */
    var trimRatio: Float
        get() = trackScale
        set(value) {
            trackScale = value
        }
    /** The track whose trims are drawn ([track]). */
    var audioTrack: AudioTrack?
        get() = track
        set(value) {
            track = value
        }

    init {
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trimRect = Rect()
        trackRect = Rect()
        progressRect = Rect()
        listeners = ArrayList()
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        minProgress = 0f
        maxProgress = 100f
        interpolator = DecelerateInterpolator()
        thumbColor = context.getColorCompat(R.color.seekbar_thumb)
        trackColor = context.getColorCompat(R.color.seekbar_track_background)
        // Attribute index 0 is the stroke width in dp (0 means the default dimension), index 1 is
        // the idle thumb radius (default 7 dp) and index 2 is the active radius (default 12 dp).
        val typedArray = context.obtainStyledAttributes(attrs, SeekBarStyleable.attrs, 0, 0)
        thumbRadius = context.dpToPixels(typedArray.getInteger(1, 7))
        idleThumbRadius = thumbRadius
        activeThumbRadius = context.dpToPixels(typedArray.getInteger(2, 12))
        val trackStrokeWidthPreference = typedArray.getInteger(0, 0)
        trackStrokeWidth = if (trackStrokeWidthPreference == 0) {
            resources.getDimensionPixelSize(R.dimen.seek_bar_default_stroke_width).toFloat()
        } else {
            context.dpToPixels(trackStrokeWidthPreference).toFloat()
        }
        // Side padding grows by the active radius so the enlarged thumb fits at either end;
        // vertical padding is reset to 0.
        setPadding(paddingLeft + activeThumbRadius.toInt(), 0, paddingRight + activeThumbRadius.toInt(), 0)
        typedArray.recycle()
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = trackStrokeWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = trackStrokeWidth
    }

    private fun animateThumbRadius(start: Float,
                                   end: Float) {
        // Ending a running animator first jumps it to its final radius, so two animations never
        // write thumbRadius at the same time.
        if (radiusAnimator != null) {
            radiusAnimator!!.end()
        }
        radiusAnimator = ValueAnimator.ofFloat(start, end)
        radiusAnimator!!.duration = 200
        radiusAnimator!!.interpolator = interpolator
        radiusAnimator!!.addUpdateListener {
            val value = it.animatedValue as Float
            thumbRadius = value
            postInvalidate()
        }
        radiusAnimator!!.start()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Without a track, only the base view is drawn, not even the empty line.
        val mediaTrack = track ?: return
        val progressFactor = (progress / maxProgress)
        val seekbarWidth = measuredWidth - paddingLeft - paddingRight
        val seekbarWidthAdjusted = (seekbarWidth * trackScale).toInt()
        // A trimmed track starts the bar at the trimmed start position
        var trimOffset = 0F
        if (mediaTrack.isTrimmed) {
            val trimRatio = mediaTrack.trimStartMs.toFloat() / mediaTrack.mediaItem.durationMs()
            if (trimRatio != 0F) {
                trimOffset = seekbarWidth * trimRatio
            }
        }
        // Example: content width 1000, trackScale 0.5, a trim start of 10 s in a 40 s item and
        // progress 50 give an offset of 250, a segment width of 500 and thumbX = paddingLeft +
        // 500.
        thumbX = (seekbarWidthAdjusted * progressFactor + paddingLeft + trimOffset).toInt()
        positionSubject.onNext(thumbX)
        val cy = height / 2
        trackPaint.color = trackColor
        val w = measuredWidth - paddingRight
        // Top and bottom are both cy, so the rect is a horizontal line through the vertical
        // centre, spanning the whole content width.
        trackRect[paddingLeft, cy, w] = cy
        canvas.drawLine(trackRect.left.toFloat(),
                        trackRect.top.toFloat(),
                        trackRect.right.toFloat(),
                        trackRect.bottom.toFloat(),
                        trackPaint)
        trackPaint.color = context.getColorCompat(R.color.seekbar_trim_background)
        val bW = paddingStart + seekbarWidthAdjusted + trimOffset.toInt()
        // This rect spans the playable segment; onTouchEvent maps touches against it, so the
        // segment drawn last decides where touches land.
        trimRect[paddingLeft + trimOffset.toInt(), cy, bW] = cy
        canvas.drawLine(trimRect.left.toFloat(),
                        trimRect.top.toFloat(),
                        trimRect.right.toFloat(),
                        trimRect.bottom.toFloat(),
                        trackPaint)
        val colorList = listOf(context.getColorCompat(R.color.seekbar_bg_one),
                               context.getColorCompat(R.color.seekbar_bg_two),
                               context.getColorCompat(R.color.seekbar_bg_three)).toIntArray()
        // A fresh three-colour gradient runs from the segment start to the right end of the line
        // and clamps beyond it; it is rebuilt on every draw.
        val shader = LinearGradient(paddingLeft + trimOffset,
                                    0.0f,
                                    trackRect.right.toFloat(),
                                    cy.toFloat(),
                                    colorList,
                                    null,
                                    Shader.TileMode.CLAMP)
        progressPaint.shader = shader
        val left = paddingLeft + trimOffset.toInt()
        val cX = thumbX
        // The progress line stops at the thumb's left edge rather than at its centre.
        val right = cX - thumbRadius.toInt()
        progressRect[left, cy, right] = cy
        canvas.drawLine(progressRect.left.toFloat(),
                        progressRect.top.toFloat(),
                        progressRect.right.toFloat(),
                        progressRect.bottom.toFloat(),
                        progressPaint)

        thumbPaint.color = thumbColor
        canvas.drawCircle(thumbX.toFloat(), cy.toFloat(), thumbRadius, thumbPaint)
    }

    override fun getSuggestedMinimumHeight(): Int {
        // The minimum is at least the active thumb diameter, for example 24 dp for a 12 dp radius,
        // so the enlarged thumb fits.
        return Math.max(Math.ceil((activeThumbRadius * 2).toDouble()).toInt(), super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return Math.max(Math.ceil((activeThumbRadius * 2).toDouble()).toInt(), super.getSuggestedMinimumWidth())
    }

    override fun onMeasure(widthMeasureSpec: Int,
                           heightMeasureSpec: Int) {
        var thumbHeight = suggestedMinimumHeight
        run {
            val specMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val specSize = View.MeasureSpec.getSize(heightMeasureSpec)
            // EXACTLY takes the offered size, AT_MOST takes the smaller of the offer and the
            // minimum, and UNSPECIFIED keeps the minimum; so AT_MOST 1080 with a minimum of 36
            // gives 36, not the full width.
            when (specMode) {
                View.MeasureSpec.EXACTLY -> thumbHeight = specSize
                View.MeasureSpec.AT_MOST -> thumbHeight = Math.min(thumbHeight, specSize)
            }
        }

        var thumbWidth = suggestedMinimumWidth
        run {
            val specMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val specSize = View.MeasureSpec.getSize(widthMeasureSpec)
            when (specMode) {
                View.MeasureSpec.EXACTLY -> thumbWidth = specSize
                View.MeasureSpec.AT_MOST -> thumbWidth = Math.min(thumbWidth, specSize)
            }
        }
        setMeasuredDimension(thumbWidth, thumbHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so it does not take the gesture.
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            // While dragging, the progress setter ignores outside values; the parent is also told
            // not to intercept, so a scrolling container stays out of the drag.
            dragging = true
            animateThumbRadius(thumbRadius, activeThumbRadius)
            parent?.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            // Up and cancel events still fall through to the position mapping below, so the
            // release point becomes the final value.
            dragging = false
            animateThumbRadius(thumbRadius, idleThumbRadius)
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        val x = event.x
        // A segment without width (the bar not drawn yet, or a track without a duration) maps no position: the
        // progress stays.
        if (trimRect.width() <= 0) return true
        // The factor is clamped to 0..1 over trimRect; for example, left 250 and width 500 with x
        // at 500 give 0.5 and progress 50, and points outside the segment pin to its ends.
        val newProgressFactor = Math.max(0f, Math.min((x - trimRect.left) / trimRect.width(), 1f))
        val progressValueEvent = minProgress + newProgressFactor * (maxProgress - minProgress)
        postInvalidate()
        // Listeners hear only real changes, with fromUser true; the field is then written
        // directly, bypassing the setter, which would ignore it during a drag.
        if (progressValueEvent != progressValue) {
            for (listener in listeners) {
                listener.onProgressChanged(this,
                                           progressValueEvent,
                                           true)
            }
        }
        progressValue = progressValueEvent
        // The base class still sees the event, but its result is ignored and true is returned, so
        // this view keeps the rest of the gesture.
        super.onTouchEvent(event)
        return true
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: MaterialSeekBar,
                              progress: Float,
                              fromUser: Boolean)
    }

    /**
     * These values are shared by every instance, so each new bar's attributes overwrite them for
     * all bars.
     */
    companion object {
        private var trackStrokeWidth: Float = 0.toFloat()
        var idleThumbRadius: Float = 0.toFloat()
            private set
        private var activeThumbRadius: Float = 0.toFloat()
    }
}
