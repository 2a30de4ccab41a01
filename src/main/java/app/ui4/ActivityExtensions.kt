package app.ui4

import android.app.Activity
import extensions.KeyboardUtils

/** Hides the activity's soft keyboard (KeyboardUtils.hideKeyboard). */
fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
