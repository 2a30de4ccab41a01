/*
 * Adapts a function reference into a one-argument callback that hands each PlaylistUpdates value
 * to a CastPlayerApi receiver.
 */
package playback

import app.adapters2.PlaylistUpdates
import kotlin.jvm.internal.FunctionReferenceImpl
import media.cast.CastPlayerApi

class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PlaylistUpdates, Unit> {
    /**
     * The receiver must be a CastPlayerApi; any other receiver makes the cast throw
     * ClassCastException.
     */
    override fun invoke(updates: PlaylistUpdates) {
        (receiver as CastPlayerApi).setCastListener(updates)
    }
}
