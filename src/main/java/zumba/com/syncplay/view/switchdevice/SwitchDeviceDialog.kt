/*
 * Shows a dialog that cannot be cancelled, telling the user that another device is playing and
 * naming the active device. Continue resumes playback through the audio session, and Switch takes
 * the playing session through the media session manager. Either choice dismisses the dialog and
 * finishes the host activity. Subscriptions are made in onViewCreated and ended in onDestroyView,
 * and the three lateinit collaborators must be set before the view is created.
 */
package zumba.com.syncplay.view.switchdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import audioplayback.AudioSessionWrapper
import app.mediasession.MediaSessionManager
import app.rx.CompositeDisposable
import app.ui.base.BaseChildFragment
import app.viewbinding.viewBinding
import app.views.clicks
import player.analytics.Analytics
import player.analytics.Trackable
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.DialogSwitchDeviceBinding

class SwitchDeviceDialog : BaseChildFragment(), Trackable {
    /**
     * This returns the inflated layout, and the binding delegate binds to that view when it is
     * first read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_switch_device, container, false)
    }

    lateinit var switchDevicesManager: MediaSessionManager

    lateinit var audioSession: AudioSessionWrapper

    lateinit var analytics: Analytics
    private val binding by viewBinding(DialogSwitchDeviceBinding::bind)
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the subscriptions here keeps the device name and button handlers from touching
        // views that are gone.
        disposables.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.let { binding ->
            super.onViewCreated(view, savedInstanceState)
            // Back presses and outside touches no longer dismiss the dialog, so the user must pick
            // one of the two buttons.
            this.isCancelable = false
            disposables.addAll(
                switchDevicesManager.activeDevice
                    .subscribe { device ->
                        // The message names the device that plays now. SYNC members have no ads,
                        // so the ad-free text is the one shown.
                        binding.switchDevideDialogMessage.text = getString(R.string.switch_device_dialog_text_free, device.name)
                    },
                binding.switchDevideDialogContinueBtn.clicks()
                    .subscribe {
                        audioSession.play()
                        // The dismissal is allowed even after the activity has saved its state.
                        dismissAllowingStateLoss()
                        // The dialog is its screen's only content: the screen closes with it.
                        activity?.finish()
                    },
                binding.switchDevideDialogSwitchBtn.clicks()
                    .subscribe {
                        // This device takes over the playing session instead of resuming the one
                        // it had.
                        switchDevicesManager.takePlayingSession()
                        dismissAllowingStateLoss()
                        activity?.finish()
                    }
            )
        }
    }

    /**
     * The dialog reports itself to tracking under its class's simple name.
     */
    override fun getTrackingName(): String = SwitchDeviceDialog::class.java.simpleName

    override fun isTracked(): Boolean = true

    companion object {

        fun newInstance(): SwitchDeviceDialog {
            return SwitchDeviceDialog()
        }
    }
}
