package media.list

/** Another version's accessor form of [MusicListPresenter.screenName]. */
internal fun MusicListPresenter.getScreenName(): String = screenName
