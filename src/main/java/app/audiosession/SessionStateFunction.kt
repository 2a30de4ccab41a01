package app.audiosession

import android.util.Log
import com.meldetor.player.audio.model.PlayerMedia

import insets.InsetTypeScope
import mediasession.MediaSessionHandle
import optional.Absent
import optional.Maybe
import optional.Present
import remote.FirebaseMediaSessionManager
import rx.Observable
import tasks.ResultSink
import tuples.Trio

/**
 * Kinds 3 and 4 (display-cutout and padding insets built by two lambda holders) are not kept:
 * their targets lambdas.TransformLambdas and cache.CacheLambdas exist nowhere in this app (another
 * version), and no caller builds those kinds.
 */
class SessionStateFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The manager argument is not stored, so this instance always takes the completeIfCurrent
     * branch.
     */
    constructor(manager: FirebaseMediaSessionManager) : this(6)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> this.mediaFromState(p1 as Maybe<*>)
        1 -> this.observePlaying(p1 as MediaSessionHandle?)
        // 5 gives "Current media position:5", and null gives "Current media position:null".
        2 -> "Current media position:" + (p1 as Int?)
        5 -> {
            (p1 as InsetTypeScope).padding(top = true, horizontal = true)
            Unit
        }
        else -> this.completeIfCurrent(p1 as Trio<*, *, *>)
    }

    /**
     * Absent completes without emitting, so downstream sees no media rather than a null.
     */
    private fun mediaFromState(state: Maybe<*>): Observable<*> = when (state) {
        is Absent -> Observable.empty<Any?>()
        is Present<*> -> Observable.just(state.value as PlayerMedia?)
        else -> throw NoWhenBranchMatchedException()
    }

    private fun observePlaying(mediaSession: MediaSessionHandle?): Observable<*> =
        if (mediaSession != null) {
            mediaSession.observePlaying()
        } else {
            // A null session reads as one false rather than an empty stream.
            Observable.just(false)
        }

    private fun completeIfCurrent(values: Trio<*, *, *>) {
        val sink = values.first as ResultSink
        val expected = values.second as String?
        val current = (values.third as String?)!!
        // The sink completes only when the current id equals the expected one, and a mismatch does
        // nothing. A null third value throws at the !! above.
        // The sink is the user's device entry, and completing it clears the entry.
        if (current == expected) {
            Log.d("FirebaseMediaSessionManager", "clear active device $current")
            sink.setValue(null)
        }
    }
}
