package app.insets

/** The first commit's name for [dev.chrisbanes.insetter.InsetterApplyTypeDsl]. */
typealias InsetTypeScope = dev.chrisbanes.insetter.InsetterApplyTypeDsl
