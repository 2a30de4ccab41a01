package app.insets

/** [dev.chrisbanes.insetter.InsetterApplyTypeDsl] under the name its callers use. */
typealias InsetTypeScope = dev.chrisbanes.insetter.InsetterApplyTypeDsl
