package navigation

/** A request to pick media of one category under the name used by EditPlaylistViewModel. */
typealias MediaPickRequest = categories.CategoryParams
