package providers

/** [javax.inject.Provider] under the name PlayersManager imports. */
typealias Provider<T> = javax.inject.Provider<T>
