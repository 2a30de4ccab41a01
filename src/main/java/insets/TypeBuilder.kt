package insets

/** [dev.chrisbanes.insetter.InsetterApplyTypeDsl] under the name PlaylistsActionMapper imports. */
typealias TypeBuilder = dev.chrisbanes.insetter.InsetterApplyTypeDsl
