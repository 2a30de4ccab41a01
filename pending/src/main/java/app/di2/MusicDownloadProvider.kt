/*
 * Produces a MusicUriRepository from a URL repository and a download manager, and resolves both
 * each time get() runs.
 */
package app.di2

import app.music.download.MusicDownloadManager
import downloadproviders.MusicDownloadManagerProvider
import inject.Factory
import inject.Provider
import player.media.MusicUriRepository
import playermodule.PlayerModule
import app.repository.MusicUrlRepository

class MusicDownloadProvider(
    module: PlayerModule,
    val musicUriDaosProvider: Provider<MusicUrlRepository>,
    musicDownloadManagerProvider: MusicDownloadManagerProvider
) : Factory<MusicUriRepository> {
    /**
     * The concrete MusicDownloadManagerProvider is kept under the Provider<MusicDownloadManager>
     * type, which the assignment shows it satisfies.
     */
    val musicDownloadManagerProvider: Provider<MusicDownloadManager> = musicDownloadManagerProvider

    override fun get(): MusicUriRepository{
        return MusicUriRepository(
            musicUriDaosProvider.get(),
            musicDownloadManagerProvider.get()
        )
    }

}
