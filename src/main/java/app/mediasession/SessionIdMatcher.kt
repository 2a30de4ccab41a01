package app.mediasession

import rx.functions.Func2

/**
 * Whether the device that plays for the user (the session's device id) is this device.
 */
class SessionIdMatcher : Func2<String, String, Boolean>, (Any?, Any?) -> Any? {
    override fun call(sessionDeviceId: String, thisDeviceId: String): Boolean = sessionDeviceId == thisDeviceId

    override fun invoke(sessionDeviceId: Any?, thisDeviceId: Any?): Any? = sessionDeviceId == thisDeviceId
}
