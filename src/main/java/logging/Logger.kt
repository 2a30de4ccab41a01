package logging

/** [timber.log.Timber] under the name its callers use. */
typealias Logger = timber.log.Timber
