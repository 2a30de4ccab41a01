package logging

/** The first version's name for [timber.log.Timber]. */
typealias Logger = timber.log.Timber
