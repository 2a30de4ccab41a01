package app.dispatch

import app.auth.AuthFunction
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.dispatch2.Consumer
import app.dispatch2.Predicate
import app.events.EventFunction
import app.firebase.core.RegistrationTracker
import app.firebase.core.ValueRegistration
import app.firebase.keys.DbKey
import app.firebase.query.AddRegistrationTask
import app.firebase.query.DbQuery
import app.firebase.query.KeepSyncedTask
import app.firebase.rx.FirebaseObservables
import app.firebase.rx.ListenerRemoval
import app.firebase.rx.SubscriberValueListener
import app.firebase.spec.DbQuerySpec
import app.firebase.util.Checks
import app.rx.ActionSubscription
import app.ui.host.ContentHost
import app.ui.host.HostContent
import app.util.Sink
import com.google.firebase.database.DatabaseException
import java.util.ArrayList

/** Forwards each callback to [target]; [kind] selects which call is made. */
class SwitchingConsumerAdapter(
    val target: Any,
    val kind: Int,
) : Action1, Sink, Func1, Consumer, Predicate {

    /**
     * owner is ignored. Kind 9 sends perform to its else branch, which registers a value listener
     * on query.
     */
    constructor(owner: FirebaseObservables, query: DbQuery) : this(query, 9)

    /**
     * Kind 2 attaches the target to the ContentHost passed in. Every other kind forwards o to an
     * AuthFunction target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                val cb = this.target as HostContent
                (o as ContentHost).attach(cb)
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
    override fun perform(o: Any?) {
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
                val subscriber = o as rx.c_2

                val eventListenerStream = SubscriberValueListener(subscriber)
                val listener = ValueRegistration(
                    valueEventListener.repo,
                    eventListenerStream,
                    DbQuerySpec(valueEventListener.path, valueEventListener.params),
                )

                val queryRegistrar = RegistrationTracker.instance
                // Every map update and the removal hook are set under the registrations lock, so
                // concurrent registrations never interleave.
                synchronized(queryRegistrar.registrations) {
                    // The list for a key is created on first use, and a repeated key appends to
                    // the existing list.
                    var entry = queryRegistrar.registrations[listener]
                    if (entry == null) {
                        entry = ArrayList()
                        queryRegistrar.registrations[listener] = entry
                    }
                    entry.add(listener)

                    // A non-default spec is also filed under the default spec at the same path. A
                    // lookup by that path then finds the listener as well.
                    if (!listener.spec.isDefault()) {
                        val loadsAllData = listener.copyFor(DbQuerySpec.defaultAt(listener.spec.path))
                        var entryRegistrations = queryRegistrar.registrations[loadsAllData]
                        if (entryRegistrations == null) {
                            entryRegistrations = ArrayList()
                            queryRegistrar.registrations[loadsAllData] = entryRegistrations
                        }
                        entryRegistrations.add(listener)
                    }

                    listener.userInitiated = true

                    // The listener must be fresh, meaning not removed and with no removal listener
                    // yet, before the tracker takes that role.
                    Checks.verify(!listener.removed.get())
                    Checks.verify(listener.removalListener == null)

                    listener.removalListener = queryRegistrar
                }

                // This task is already queued before the .info check below can throw.
                valueEventListener.repo.schedule(AddRegistrationTask(valueEventListener, listener))

                // keepSynced is refused when the first key is DbKey.INFO. An empty path skips the
                // firstKey call.
                val isMetadataPath =
                    !valueEventListener.path.isEmpty() && valueEventListener.path.firstKey() == DbKey.INFO
                if (isMetadataPath) {
                    throw DatabaseException("Can't call keepSynced() on .info paths.")
                }

                valueEventListener.repo.schedule(KeepSyncedTask(valueEventListener))

                val subscription = ListenerRemoval(valueEventListener, eventListenerStream)
                subscriber.a(ActionSubscription(subscription))
            }
        }
    }

    /**
     * test ignores kind, and the target must return a Boolean.
     */
    override fun test(p1: Any?): Boolean {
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
