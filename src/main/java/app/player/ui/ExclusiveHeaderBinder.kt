package app.player.ui

import app.binding.LinearLayoutBinding
import app.ui4.hide
import app.ui4.isNotNullOrEmpty
import app.ui4.setVisible

object ExclusiveHeaderBinder {
    fun bindExclusiveHeader(
        headerView: LinearLayoutBinding,
        displayPrivateLabel: Boolean,
        displayExclusivityLabel: Boolean,
        notesTxt: String?
    ) {
        // With neither label the whole header hides. Notes show only with the exclusivity label
        // and non-empty text; the title follows displayPrivateLabel alone.
        if (displayExclusivityLabel || displayPrivateLabel) {
            headerView.title.setVisible(displayPrivateLabel)
            if (displayExclusivityLabel && notesTxt.isNotNullOrEmpty()) {
                headerView.text.text = notesTxt
                headerView.text.setVisible()
            } else {
                headerView.text.hide()
            }
        } else {
            headerView.root.hide()
        }
    }
}
