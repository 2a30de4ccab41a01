package app.insets

/** [dev.chrisbanes.insetter.InsetterApplyTypeDsl] under the name used by app.callbacks2.MultiCaseFunction. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
