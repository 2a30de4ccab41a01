package app.dispatch

import app.cache.functions.Action1
import app.cache.functions.Func1
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query as DbQuery
import com.google.firebase.database.ValueEventListener
import io.reactivex.functions.Consumer
import app.dispatch2.Predicate
import rx.subscriptions.Subscriptions

private typealias AuthFunction = (Any?) -> Any?
private typealias EventFunction = (Any?) -> Any?

/** Forwards each callback to [target]; [kind] selects which call is made. */
@Suppress("UNCHECKED_CAST")
class SwitchingConsumerAdapter(
    val target: Any,
    val kind: Int,
) : Action1<Any?>, Func1<Any?, Any?>, Consumer<Any?>, Predicate<Any?> {

    /**
     * owner is ignored. Kind 9 sends call_2 to its else branch, which registers a value listener
     * on query.
     */
    constructor(owner: Any?, query: DbQuery) : this(query, 9)

    /**
     * Kind 2 hands the target to the host function passed in. Every other kind forwards o to an
     * AuthFunction target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                val cb = this.target
                (o as (Any?) -> Any?).invoke(cb)
            }
            else -> {
                val cb = this.target as AuthFunction
                cb.invoke(o)
            }
        }
    }

    /**
     * Kinds 0, 1 and 5 make the same call, and the returned value is discarded.
     */
    override fun call_2(o: Any?) {
        when (kind) {
            0 -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(o)
            }
            1 -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(o)
            }
            5 -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(o)
            }
            else -> {
                // Attaches a value listener for the query that feeds the subscriber.
                val valueEventListener = this.target as DbQuery
                // o must be the subscriber that receives the query's values.
                val subscriber = o as rx.Subscriber<DataSnapshot>

                val eventListenerStream = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        subscriber.onNext(snapshot)
                    }

                    override fun onCancelled(error: DatabaseError) {
                        subscriber.onError(error.toException())
                    }
                }
                valueEventListener.addValueEventListener(eventListenerStream)

                // keepSynced is refused on .info paths.
                valueEventListener.keepSynced(true)

                // Unsubscribing removes the listener again.
                subscriber.add(Subscriptions.create { valueEventListener.removeEventListener(eventListenerStream) })
            }
        }
    }

    /**
     * test ignores kind, and the target must return a Boolean.
     */
    override fun test(p1: Any): Boolean {
        val emitter = this.target as EventFunction
        return emitter.invoke(p1) as Boolean
    }

    /**
     * Kinds 3 and 8 expect TrackPlaybackFunction kinds that yield Boolean and Float. The else
     * branch expects a List result, as from TrackPlaybackFunction kind 7.
     */
    override fun call(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(p1) as Boolean
            }
            4 -> {
                val emitter = this.target as EventFunction
                emitter.invoke(p1) as Boolean
            }
            8 -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(p1) as Float
            }
            else -> {
                val adapter = this.target as TrackPlaybackFunction
                adapter(p1) as List<*>
            }
        }
    }
}
