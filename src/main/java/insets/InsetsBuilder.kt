package insets

/** The insetter's builder scope (dev.chrisbanes.insetter.InsetterDsl) under the name its callers use. */
typealias InsetsBuilder = dev.chrisbanes.insetter.InsetterDsl
