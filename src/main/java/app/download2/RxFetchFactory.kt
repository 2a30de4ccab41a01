package app.download2

import dagger.internal.Factory
import javax.inject.Provider
import com.tonyodev.fetch2.Fetch
import app.download.DownloadManager

class RxFetchFactory(module: DefaultSongsSupplier, val fetchProvider: Provider<Fetch>) : Factory<Any> {

    override fun get(): Any {
        // Each call creates a new DownloadManager around the provided FetchClient.
        return DownloadManager(fetch = fetchProvider.get())
    }
}
