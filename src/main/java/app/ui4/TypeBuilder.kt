package app.ui4

/** The first version's name for insetter's type DSL scope. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
