package app.ui4

import androidx.core.view.WindowInsetsCompat

/** Insetter's builder DSL scope under the name its callers use. */
typealias InsetsBuilder = dev.chrisbanes.insetter.InsetterDsl

/** Hands the system-bars type scope of this builder to [handler] (app.handlers.FormatAndRouteFunction). */
fun InsetsBuilder.setMessageHandler(handler: (TypeBuilder) -> Any?) {
    type(WindowInsetsCompat.Type.systemBars()) { handler(this) }
}
