/*
 * Answers two kinds of message. handleRequest fetches the asset-links document through
 * ServiceHolder and reduces it to target names, while onRequest asks the token repository for its
 * amazon() result. onCreate stores the application context before either handler runs.
 */
package com.meldetor.auth.ipcservice

import authipc.AuthorizationConsumer
import authipc.CallerRequestHandler
import authipc.ServiceHolder
import callbacks.CallerResultHandler
import callbacks.ResultHandler
import app.messenger.CallerInfo
import app.messenger.MessageDispatchService
import tokens.TokenRepository

internal class AuthIpcService : MessageDispatchService() {

    private val serviceLazy: Lazy<Service> = lazy {
        ServiceHolder.service.value
    }

    /**
     * Built on the first onRequest and reused for the rest of this service instance's life.
     */
    private val appCodeRepositoryLazy: Lazy<TokenRepository> = lazy {
        TokenRepository(AmazonGatewayServiceImpl())
    }

    private val disposables: ba.a_2 = ba.a_2()

    override fun onCreate() {
        super.onCreate()
        // The asset-links client and the session store reach the app through the holder.
        ServiceHolder.app = applicationContext
    }

    /**
     * Yields one name per asset-links entry, null where an entry has no target. The list goes to
     * CallerRequestHandler with the caller info, and fetch errors go to callback.onError.
     */
    override fun handleRequest(callerInfo: CallerInfo, callback: CallerResultHandler) {
        xa.a_2.a(
            ServiceHolder.service.value.assetLinksJson()
                .map { appNames -> appNames.map { environment -> environment.target?.name } }
                .subscribe(CallerRequestHandler(callerInfo, callback), { error -> callback.onError(error) }),
            disposables,
        )
    }

    /**
     * Successful results go to callback.onResult. Failures go to AuthorizationConsumer, which is
     * also given this service.
     */
    override fun onRequest(callback: ResultHandler) {
        xa.a_2.a(
            appCodeRepositoryLazy.value.amazon()
                .subscribe({ result -> callback.onResult(result) }, AuthorizationConsumer(callback, this)),
            disposables,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.d()
    }

    companion object {

        const val ZERO: Int = 0
    }
}
