package app.ui4

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat as ContextResources

fun Context?.getColorCompat(colorRes: Int): Int {
    // Throws NullPointerException on a null receiver, although the receiver type allows null.
    return ContextResources.getColor(this!!, colorRes)
}

/** The same, called with the context as its first argument. */
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context?, colorRes: Int): Int = context.getColorCompat(colorRes)

fun Context?.dpToPixels(
    dp: Int
): Float {
    // Scales one dp, then multiplies: 4 dp at density 2 gives 8.0 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        this!!.resources.displayMetrics
    ) * dp
}

fun Context?.getDrawableCompat(drawableRes: Int): Drawable {
    return ContextResources.getDrawable(this!!, drawableRes)!!
}

/** [getDrawableCompat] called as a plain function, with the context first. */
@JvmName("drawableCompatOf")
fun getDrawableCompat(activity: Context?, drawableId: Int): Drawable = activity.getDrawableCompat(drawableId)
