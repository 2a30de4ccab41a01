package urgentdialog

import android.app.Activity
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import rx.Observable
import zumba.com.syncplay.firebase.model.Message
import zumba.com.syncplay.firebase.model.UrgentMessage

/**
 * Turns the urgent messages into dialogs in the user's language (English when the message has
 * none in it); each message id is shown once per run.
 */
class UrgentDialogPresenter(val repository: UrgentMessageRepository, val resources: Resources) {

    private val shownIds = mutableSetOf<String>()

    /** One dialog to show, with the id of its message. */
    inner class UrgentDialog(val id: String, val message: Message) {
        val wasShown: Boolean
            get() = id in shownIds

        fun show(activity: Activity) {
            shownIds.add(id)
            val builder = AlertDialog.Builder(activity)
                .setTitle(message.title)
                .setMessage(message.message)
                .setPositiveButton(message.cta ?: activity.getString(android.R.string.ok), null)
            builder.show()
        }
    }

    val dialogs: Observable<UrgentDialog> = repository.messages
        .map { findDialogToShow(it) }
        .filter { it != null && !it.wasShown }
        .map { it!! }

    /** The dialog of the first message in the list that has one. */
    fun findDialogToShow(urgentMessages: List<UrgentMessage>): UrgentDialog? =
        urgentMessages.firstNotNullOfOrNull { findDialogToShow(it) }

    fun findDialogToShow(urgentMessage: UrgentMessage): UrgentDialog? {
        val id = urgentMessage.id ?: return null
        val language = resources.configuration.locales[0].language
        val localized = when (language) {
            "es" -> urgentMessage.es
            "it" -> urgentMessage.it
            "fr" -> urgentMessage.fr
            "ko" -> urgentMessage.ko
            "pt" -> urgentMessage.pt
            "de" -> urgentMessage.de
            else -> null
        } ?: urgentMessage.en
        return localized?.let { UrgentDialog(id, it) }
    }
}
