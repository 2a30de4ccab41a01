/*
 * Creates a new FiltersPresenter on each get, fetching Analytics from its provider at that moment.
 */
package app.filters

import app.di.Provider
import player.analytics.Analytics

class FiltersPresenterFactory(
        private val analyticsProvider: Provider<Analytics>) : Provider<FiltersPresenter > {

    override fun get() : FiltersPresenter {
        val analytics = analyticsProvider.get()

        return FiltersPresenter(
            analytics = analytics )
    }
}
