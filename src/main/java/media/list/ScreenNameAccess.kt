package media.list

/** [MusicListPresenter.screenName] in the accessor form its callers use. */
internal fun MusicListPresenter.getScreenName(): String = screenName
