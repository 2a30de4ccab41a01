/*
 * Builds one of two dependencies afresh on each get call, chosen by the constructor that ran. The
 * Context constructor yields a new AppPreferences. The Retrofit constructor yields a
 * VideoApiService created by that Retrofit instance.
 */
package app.preferences

import android.content.Context
import app.inject.Provider
import app.inject.ProviderFactory
import app.modules.ApiModule
import app.support.PreconditionChecks
import retrofit2.Retrofit
import zumba.com.syncplay.api.VideoApiService

class AppProviders : ProviderFactory<Any> {
    private val provider: Provider<*>
    /**
     * Set only by the constructors: 0 for the Context one, 1 for the Retrofit one. get treats any
     * value other than 0 as the Retrofit case.
     */
    private val kind: Int // 0 or 1

    override fun get(): Any {
        if (kind == 0) {
            return AppPreferences(provider.get() as Context)
        } else {
            val retrofit = provider.get() as Retrofit
            val service: VideoApiService = retrofit.create(VideoApiService::class.java)
            PreconditionChecks.checkProvidesReturnNotNull(service)
            return service
        }
    }

    constructor(component: ApiModule, provider: Provider<Retrofit>) {
        kind = 1
        this.provider = provider
    }

    constructor(provider: Provider<Context>) {
        kind = 0
        this.provider = provider
    }
}
