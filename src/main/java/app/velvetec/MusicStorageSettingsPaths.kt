package app.velvetec

/** The internal music directory, in the getter form the download code calls. */
fun MusicStorageSettings.getInternalMusicDir(): String = internalMusicDir
