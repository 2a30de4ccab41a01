package app.urgent

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import zumba.com.syncplay.firebase.model.Message

/**
 * Shows one urgent message (its "message" argument, a Message) with its title, text and call to
 * action, which closes the dialog.
 */
class UrgentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = requireArguments().getSerializable("message") as Message
        return AlertDialog.Builder(requireContext())
            .setTitle(message.title)
            .setMessage(message.message)
            .setPositiveButton(message.cta ?: getString(android.R.string.ok), null)
            .create()
    }
}
