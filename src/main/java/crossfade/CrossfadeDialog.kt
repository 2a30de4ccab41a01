/*
 * Shows a dialog for editing a playlist's crossfade length with a seekbar, driven by a
 * CrossfadePresenter that must be assigned before the view is created. Once the view exists, it
 * subscribes to the presenter's streams to set the seekbar, enable the save button, show the
 * spinner and errors, and close after a successful save. Seekbar drags go through
 * CrossfadeProgressUpdater into the presenter's seekSubject, and save clicks go into saveSubject.
 * Every subscription lives in one composite that is cleared when the view is destroyed, so nothing
 * outlives the view.
 */
package crossfade

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.base.BaseChildFragment
import app.player.ui.ErrorConsumer
import app.ui.clicks
import app.ui.userChanges
import app.ui.visibility
import app.viewbinding.viewBinding
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.DialogCrossfadeBinding

class CrossfadeDialog : BaseChildFragment() {
    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite can still accept
     * new subscriptions if the view is created again.
     */
    private val disposables: CompositeSubscription = CompositeSubscription()
    lateinit var presenter: CrossfadePresenter
    private val binding by viewBinding(DialogCrossfadeBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the superclass builds the dialog, so the translucent, title-less
        // theme applies to the dialog it returns.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.getWindow() != null) {
            dialog.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_crossfade, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is resolved before the superclass call
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        disposables.addAll(*arrayOf<Subscription>(
                presenter.saved.subscribe { dismiss() },
                presenter.duration.subscribe { seconds ->
                    binding.crossfadeDialogSeekbar.setProgress(seconds)
                },
                userChanges(binding.crossfadeDialogSeekbar).subscribe(CrossfadeProgressUpdater(binding, this)),
                clicks(binding.crossfadeCancel).subscribe { dismiss() },
                clicks(binding.crossfadeSave).subscribe { presenter.saveSubject.onNext(null) },
                presenter.isSaveEnabled.subscribe { enable -> binding.crossfadeSave.setEnabled(enable) },
                presenter.isLoading.subscribe(binding.progress.baseProgress.visibility()),
                presenter.errors.subscribe { throwable -> ErrorConsumer(view, true).accept(throwable) },
        ))
    }

    companion object {
        const val ARG_PLAYLIST_ID: String = "arg_playlist_id"
    }

    // Handed to PlaylistIdProvider
    class Module
}
