package typedsl

/** The first commit's name for [dev.chrisbanes.insetter.InsetterApplyTypeDsl]. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
