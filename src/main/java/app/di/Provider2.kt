package app.di

/** [javax.inject.Provider] under the name SearchPresenterProvider's dependencies are handed by. */
typealias Provider2<T> = javax.inject.Provider<T>
