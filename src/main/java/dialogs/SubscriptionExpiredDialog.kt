/*
 * Shows an alert with the subscription-expired title and message and a single OK button that
 * dismisses the fragment.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import zumba.com.syncplay.R

/**
 * Tells a signed-out user why: shown by the login screen.
 */
class SubscriptionExpiredDialog : DialogFragment() {
    /**
     * Uses only string resources, so when the fragment is recreated it rebuilds an identical
     * dialog with nothing to restore.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.subscription_expired_title)
            .setMessage(R.string.subscription_expired_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}
