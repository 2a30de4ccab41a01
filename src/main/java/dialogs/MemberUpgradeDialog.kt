/*
 * Shows an alert with the member-upgrade title and message and a single OK button that dismisses
 * the fragment.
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
class MemberUpgradeDialog : DialogFragment() {
    /**
     * Built only from string resources, so a recreated fragment rebuilds the same dialog without
     * any saved state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.member_upgrade_title)
            .setMessage(R.string.member_upgrade_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}
