/*
 * Wraps the provided FetchClient in a new DownloadManager on every get().
 */
package app.download2

import binding.BindingFactory
import binding.BindingProvider
import fetchcore.FetchClient
import app.download.DownloadManager

class RxFetchFactory(module: DefaultSongsSupplier, val fetchProvider: BindingProvider<FetchClient>) : BindingFactory<Any> {

    override fun get(): Any {
        return DownloadManager(fetch = fetchProvider.get())
    }
}
