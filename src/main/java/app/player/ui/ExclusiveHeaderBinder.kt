/*
 * Sets which parts of an exclusive-content header show, from two flags and a notes text. When both
 * flags are false, the whole header root is hidden.
 */
package app.player.ui

import app.binding.LinearLayoutBinding
import app.ui4.hide
import app.ui4.isNotNullOrEmpty
import app.ui4.setVisible

object ExclusiveHeaderBinder {
    /** The same as bindExclusiveHeader. */
    fun bind(
        headerView: LinearLayoutBinding,
        displayPrivateLabel: Boolean,
        displayExclusivityLabel: Boolean,
        notesTxt: String?
    ) = bindExclusiveHeader(headerView, displayPrivateLabel, displayExclusivityLabel, notesTxt)
    fun bindExclusiveHeader(
        headerView: LinearLayoutBinding,
        displayPrivateLabel: Boolean,
        displayExclusivityLabel: Boolean,
        notesTxt: String?
    ) {
        if (displayExclusivityLabel || displayPrivateLabel) {
            // The title's visibility follows displayPrivateLabel alone. The notes show only when
            // displayExclusivityLabel is set and the text is non-empty, so exclusivity with null
            // notes hides them.
            headerView.exclusiveHeaderTitle.setVisible(displayPrivateLabel)
            if (displayExclusivityLabel && notesTxt.isNotNullOrEmpty()) {
                headerView.exclusiveHeaderSpecialNotes.text = notesTxt
                headerView.exclusiveHeaderSpecialNotes.setVisible()
            } else {
                headerView.exclusiveHeaderSpecialNotes.hide()
            }
        } else {
            headerView.root.hide()
        }
    }
}
