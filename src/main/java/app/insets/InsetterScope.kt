package app.insets

/** [dev.chrisbanes.insetter.InsetterDsl] under the name its callers use. */
typealias InsetterScope = dev.chrisbanes.insetter.InsetterDsl
