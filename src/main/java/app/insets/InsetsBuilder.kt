package app.insets

/** [dev.chrisbanes.insetter.InsetterDsl] under the name used by app.callbacks2.MultiCaseFunction. */
typealias InsetsBuilder = dev.chrisbanes.insetter.InsetterDsl
