/*
 * Mapping lambdas by kind: an equals-2 check, a non-negative check, padding and message-handler
 * setup, formatting a named colour, negation, and writing a device to a session. The constructor
 * that takes a MediaSessionManager always selects kind 6, the write branch.
 */
package app.handlers

import app.mediasession.MediaSessionManager
import app.session.DeviceSession
import app.ui4.InsetsBuilder
import app.ui4.TypeBuilder
import app.ui4.setMessageHandler
import sync.cache.RequestMapper
import zumba.com.syncplay.firebase.model.DeviceMeta

// Lambda bodies chosen by [kind].
class FormatAndRouteFunction(val kind: Int) : Function1<Any?, Any?> {

    constructor(manager: MediaSessionManager) : this(6)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null state maps to false instead of failing.
        0 -> { (p1 as Int?)?.let { it == 2 } ?: false }
        1 -> { (p1 as Int) >= 0 }
        2 -> { (p1 as TypeBuilder).padding(bottom = true, horizontal = true); Unit }
        3 -> { (p1 as InsetsBuilder).setMessageHandler(RequestMapper(2)); Unit }
        4 -> { val pair = p1 as Pair<*, *>
            // Each channel is masked with 0xff because shr keeps the sign; the pair ("bg",
            // 0x80FF0000) gives bg=#FF000080.
            val color = (pair.second as Number).toInt()
            // ARGB int written as #RRGGBBAA
            "${pair.first}=" + String.format(
                "#%02X%02X%02X%02X",
                color shr 16 and 0xff,
                color shr 8 and 0xff,
                color and 0xff,
                color shr 24 and 0xff
            ) }
        5 -> { !(p1 as Boolean) }
        else -> { val pair = p1 as Pair<*, *>
            // The pair's first value is the session and its second is the string used to build the
            // DeviceMeta that is written.
            MediaSessionManager.writeDevice(pair.first as DeviceSession, DeviceMeta(pair.second as String))
            Unit }
    }
}
