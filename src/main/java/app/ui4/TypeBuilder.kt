package app.ui4

/** Insetter's type DSL scope under the name its callers use. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
