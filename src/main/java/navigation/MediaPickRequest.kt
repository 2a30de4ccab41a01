package navigation

/** The first commit's name (EditPlaylistViewModel) for a request to pick media of one category. */
typealias MediaPickRequest = categories.CategoryParams
