/*
 * Injects PlaylistFragment from its parent subcomponent, imported under the alias
 * PlaylistScreenInjector. That parent supplies the child fragment injector and the playlist id and
 * selection, and appComponent supplies the shared schedulers, preferences, analytics and DAOs.
 */
package app.di

import app.callbacks2.PlaylistFragment
import app.callbacks2.PlaylistPresenter
import dagger.android.AndroidInjector
import app.di.MainContentSubcomponentImpl as PlaylistScreenInjector

class PlayerViewInjector(val appComponent: AppComponent, val playerSubcomponent: PlaylistScreenInjector):
    AndroidInjector<PlaylistFragment> {

    override fun inject(playlistFragment: PlaylistFragment) {
        playlistFragment.childFragmentInjector = playerSubcomponent.androidInjector()
        // A new PlaylistPresenter is made on every inject() call; arguments are positional, so
        // their order must match its constructor.
        playlistFragment.presenter = PlaylistPresenter(
            appComponent.audioSession.get(), appComponent.mainScheduler.get(), appComponent.backgroundScheduler.get(),
            playerSubcomponent.playlistIdProvider.get(), playerSubcomponent.playlistSelectionProvider.get(), appComponent.appPreferences.get(),
            appComponent.analytics.get(),
            // The one process-wide download manager (DownloadManagerFactory.createDownloadManager
            // gives the same instance).
            appComponent.musicDownloadManager.get(),
            appComponent.playlistUsageDao.get()
        )
    }

}
