package app.playlist

import app.controls.PlayerControlsView
import app.extensions.setVisible
import app.extensions.showDialog
import app.ui2.VideoControlsPresenter
import app.results.Outcome
import app.tasks.ResultTask
import qualarel.com.zumbacommons.extensions.applyToOutcome
import rx.Observable
import app.binding.LinearThreeImagesBinding

/** The data source's loader: item -> Observable. */
private typealias DataSource = (Any?) -> Any?

/**
 * kind selects the target type and the action. Every kind returns Unit except 1, which returns an
 * Observable, and 6, which returns whatever applyToOutcome returns.
 * The former catch-all (hand a selected search item to SearchFragment.onItemSelected) is not kept: SearchItem and that handler
 * are not part of this app.
 */
class ActionDispatcher : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(controlsView: PlayerControlsView, binding: LinearThreeImagesBinding) {
        kind = 5
        target = binding
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as PlaylistDetailsFragment
            val childFragmentManager = fragment.childFragmentManager
            val dialog = ReadyForClassDialog()
            dialog.setStyle(1, android.R.style.Theme_Translucent_NoTitleBar)
            // The tag lets this dialog be found in childFragmentManager.
            showDialog(childFragmentManager, dialog, "ReadyForClassDialog")
            Unit
        }
        1 -> {
            // switchMap drops the previous load when a newer item passes the filter.
            val source = target as DataSource
            (p1 as Observable<Any?>)
                .filter { it != null }
                .switchMap { source(it) as Observable<Any?> }
        }
        2 -> {
            // target is the list screen's consumer of new lists (its adapter's submitList)
            val adapter = target as (Any?) -> Any?
            val list = p1 as List<*>?
            // A null list throws at list!!.
            adapter(list!!)
            Unit
        }
        3 -> {
            val callback = target as ResultTask.Callback
            val outcome = p1 as Outcome
            // An empty outcome is ignored and the callback is not invoked.
            if (outcome.isPresent()) {
                callback.deliver(outcome.get())
            }
            Unit
        }
        4 -> {
            val presenter = target as VideoControlsPresenter
            val visible = p1 as Boolean?
            val next = presenter.controllerOverlay.nextImage
            // A null value throws rather than hiding the button.
            setVisible(next, visible!!)
            Unit
        }
        5 -> {
            val binding = target as LinearThreeImagesBinding
            val enabled = p1 as Boolean?
            val next = binding.playerControlsNext
            // A null enabled value throws at enabled!!.
            PlayerControlsView.setButtonState(next, enabled!!, 2131231307, 2131231305)
            Unit
        }
        6 -> applyToOutcome(target as Function1<Any?, Any?>, p1 as Outcome)
        // An unlisted kind does nothing.
        else -> Unit
    }
}
