package insets

/** The first version's name for insetter's type DSL scope. */
typealias InsetTypeScope = dev.chrisbanes.insetter.InsetterApplyTypeDsl
