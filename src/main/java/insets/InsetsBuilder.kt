package insets

/** The first commit's name for the insetter's builder scope (dev.chrisbanes.insetter.InsetterDsl). */
typealias InsetsBuilder = dev.chrisbanes.insetter.InsetterDsl
