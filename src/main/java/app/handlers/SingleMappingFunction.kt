/*
 * Mapping lambdas by kind: an equals-1 check, turning a load result into a Single, wrapping a
 * value as a request response, top or bottom padding, a login-result cast, and writing a device to
 * a session. The constructor that takes a MediaSessionManager always selects kind 6.
 */
package app.handlers

import app.data.LoadResult
import app.login.LoginResult
import app.mediasession.MediaSessionManager
import app.session.DeviceSession
import app.ui4.TypeBuilder
import app.ui4.requireTag
import rx.Single
import sync.cache.RequestType
import sync.cache.Data
import zumba.com.syncplay.firebase.model.DeviceMeta

// Lambda bodies chosen by [kind].
class SingleMappingFunction(val kind: Int) : Function1<Any?, Any?> {

    constructor(manager: MediaSessionManager) : this(6)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as Int?)?.let { it == 1 } ?: false }
        1 -> { val result = p1 as LoadResult<*>
            // Success emits the result's value, and failure makes the Single fail with the
            // result's error, so the result can be flatMapped into a Single chain.
            if (result.isSuccess()) Single.just<Any?>(result.value()) else Single.error<Any?>(result.error()) }
        // Wraps any value, null included, as a response tagged with the REQUEST type.
        2 -> { Data.Response(p1, RequestType.REQUEST) }
        3 -> { (p1 as TypeBuilder).padding(bottom = true, horizontal = true); Unit }
        4 -> { (p1 as TypeBuilder).padding(top = true, horizontal = true); Unit }
        5 -> { p1 as LoginResult }
        else -> { val pair = p1 as Pair<*, *>
            // The pair holds the session first and the device string second; after the write,
            // requireTag is called with the tag string.
            MediaSessionManager.writeDevice(pair.first as DeviceSession, DeviceMeta(pair.second as String))
            requireTag("FirebaseMediaSessionManager")
            Unit }
    }
}
