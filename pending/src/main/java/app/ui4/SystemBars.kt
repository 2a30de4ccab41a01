/*
 * Styles the activity's system bars, picking a styler by API level: SystemBarsApi29 from Q,
 * SystemBarsApi26 from O, otherwise SystemBarsBase. One BarStyle is fully transparent and the
 * other uses the translucent scrim. The window, its decor view and the dark-mode result for the
 * decor view's resources are also passed, the dark-mode result twice.
 */
package app.ui4

import android.graphics.Color
import android.os.Build
import activities.Activity2
import edgetoedge.BarStyle
import edgetoedge.DarkModeDetector
import edgetoedge.SystemBarsApi26
import edgetoedge.SystemBarsApi29
import edgetoedge.SystemBarsBase
import edgetoedge.SystemBarsStyler
import insets.InsetsBuilder

/**
 * Alpha 128 of 255 is about 50% opacity over a dark grey.
 */
val scrimColor = Color.argb(128, 27, 27, 27)

fun Activity2.applySystemBarStyles() {
    val style = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        SystemBarsApi29()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        SystemBarsApi26()
    } else {
        SystemBarsBase()
    }) as SystemBarsStyler
    style.configure(
        BarStyle(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            DarkModeDetector.INSTANCE
        ),
        BarStyle(
            scrimColor,
            scrimColor,
            DarkModeDetector.INSTANCE
        ),
        window,
        window.decorView,
        DarkModeDetector.INSTANCE.invoke(
            window.decorView.resources
        ),
        DarkModeDetector.INSTANCE.invoke(
            window.decorView.resources
        ),
    )
}

fun InsetsBuilder.setMessageHandler(lambda: Function1<*, *>) {
    setHandler(519, lambda)
}
