package insets

/** Insetter's type DSL scope under the name its callers use. */
typealias InsetTypeScope = dev.chrisbanes.insetter.InsetterApplyTypeDsl
