package app.callbacks

import app.download.DownloadEvent
import app.download.DownloadManager
import app.download.FetchListener
import androidx.fragment.app.DialogFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Shared callback class; kind picks the job. Kind 5 is DownloadManager's event source: each
 * subscriber gets a FetchListener registered on the manager's fetch, removed again on dispose.
 * Kind 10 (call_2) runs once a playlist was deleted: its confirm dialog (target) closes and the
 * deleted playlist's screen, when one is open under it, is left.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : ObservableOnSubscribe<DownloadEvent> {

    override fun subscribe(emitter: ObservableEmitter<DownloadEvent>) {
        when (kind) {
            5 -> {
                val manager = target as DownloadManager
                val listener = FetchListener(emitter, manager)
                manager.fetch.addListener(listener)
                emitter.setCancellable { manager.fetch.removeListener(listener) }
            }
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind is not an event source")
        }
    }

    fun call_2(value: Any?) {
        when (kind) {
            10 -> {
                val dialog = target as DialogFragment
                val fragmentManager = dialog.requireActivity().supportFragmentManager
                dialog.dismiss()
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                }
            }
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind is not a callback")
        }
    }
}
