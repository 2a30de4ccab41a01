package urgentdialog

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rxresponse.Outcome
import zumba.com.syncplay.firebase.model.UrgentMessage

/**
 * The urgent message the team publishes in the Realtime Database under [PATH]: the current one
 * on subscription, then every change. Read failures go to [errors].
 */
class UrgentMessageRepository(private val database: FirebaseDatabase) {

    val errors: PublishSubject<Throwable> = PublishSubject.create()

    /** The current message; a missing or unreadable node gives nothing. */
    val messages: Observable<UrgentMessage> = Observable.create<UrgentMessage>({ emitter ->
        val reference = database.getReference(PATH)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val message = try {
                    snapshot.getValue(UrgentMessage::class.java)
                } catch (e: Exception) {
                    errors.onNext(e)
                    null
                }
                if (message?.id != null) emitter.onNext(message)
            }

            override fun onCancelled(error: DatabaseError) {
                errors.onNext(error.toException())
            }
        }
        reference.addValueEventListener(listener)
        emitter.setCancellation { reference.removeEventListener(listener) }
    }, Emitter.BackpressureMode.LATEST)

    /** The messages of one read. */
    class UrgentDialogs(val dialogs: List<UrgentMessage>)

    /**
     * Each message read, as a loaded result; one read is shared by all subscribers. Read failures
     * go to [errors].
     */
    val dialogsResponse: Observable<Outcome<UrgentDialogs>> = messages
        .map { message -> Outcome.fromData(UrgentDialogs(listOf(message))) }
        .share()

    companion object {
        const val PATH = "urgent_message"
    }
}
