package favorites

/** The music favorites store under the first commit's name (mirorix.MiroRixPresenter). */
typealias MusicFavoritesDao = MusicFavoritesRepository
