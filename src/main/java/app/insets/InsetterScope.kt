package app.insets

/** The first commit's name for [dev.chrisbanes.insetter.InsetterDsl]. */
typealias InsetterScope = dev.chrisbanes.insetter.InsetterDsl
