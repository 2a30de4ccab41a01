package app.insets

/** The first commit's name for [dev.chrisbanes.insetter.InsetterDsl] (app.callbacks2.MultiCaseFunction). */
typealias InsetsBuilder = dev.chrisbanes.insetter.InsetterDsl
