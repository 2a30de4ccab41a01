package ui

import app.ui4.requireTag as checkTag

/** Marks a log point by this tag (app.ui4's requireTag). */
fun String.requireTag() = checkTag(this)
