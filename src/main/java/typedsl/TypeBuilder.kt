package typedsl

/** [dev.chrisbanes.insetter.InsetterApplyTypeDsl] under the name its callers use. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
