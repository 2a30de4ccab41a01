package app.insets

/** The first commit's name for [dev.chrisbanes.insetter.InsetterApplyTypeDsl] (app.callbacks2.MultiCaseFunction). */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
