package app.velvetec

/**
 * What the music file cache and the download manager are handed to check storage permission
 * with; downloads go to app-private storage, so nothing is asked of it yet.
 */
interface PermissionChecker
