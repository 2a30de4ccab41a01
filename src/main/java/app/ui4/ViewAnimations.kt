package app.ui4

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.animateSlide(startYOffset: Float? = null) {
    // With an offset, slides from startYOffset to 0; without, animates from the current
    // translationY to 0.
    val animator = startYOffset
        ?.let { createTranslationYAnimator(it, 0f) }
        ?: createTranslationYAnimator(0f)
    animator.apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
    }.start()
}

/**
 * A single value makes ObjectAnimator start from the property's current value.
 */
fun View.createTranslationYAnimator(vararg values: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        this, View.TRANSLATION_Y, *values
    )
}

/**
 * Fades the view out to transparent: over a second when slow, else over the 300 ms the slide takes.
 */
fun View.fadeOut(slow: Boolean = false) {
    animate().alpha(0f).setDuration(if (slow) 1000L else 300L).start()
}
