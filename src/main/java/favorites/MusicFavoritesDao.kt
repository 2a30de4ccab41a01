package favorites

/** The music favorites store under the name used by mirorix.MiroRixPresenter. */
typealias MusicFavoritesDao = MusicFavoritesRepository
