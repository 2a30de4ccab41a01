package ui

import android.content.Context

/** The color colorRes names in context (app.ui4's getColorCompat), called as a plain function. */
fun getColorCompat(context: Context?, colorRes: Int): Int = app.ui4.getColorCompat(context, colorRes)
