package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import app.ui4.getDrawableCompat as drawableCompat

/** The drawable [drawableRes] of this context (app.ui4's, under the name CategoriesFragment imports). */
fun Context?.getDrawableCompat(drawableRes: Int): Drawable = drawableCompat(drawableRes)
