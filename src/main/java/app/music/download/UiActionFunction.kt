package app.music.download

import app.player.ui.FragmentTransactions
import androidx.fragment.app.Fragment
import qualarel.com.zumbacommons.extensions.mapToSource
import bindings.SearchPresenterHolder
import kotlin.Pair
import kotlin.Unit
import app.landing.LandingHeaderItem
import rx.Observable
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.player.AudioPlayerActivity

/**
 * Kind 5 (a landing page opening its detail page: landingpage.LandingFragment,
 * landingdetail.LandingDetailFragment) is not kept: those screens exist nowhere in this app (another
 * version; the music landing is music.MusicHomeFragment), and no caller builds it.
 */
class UiActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Every kind above 5 falls through to the last branch.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            // Only the target type is checked, and the result is always true.
            0 -> { target as MusicDownloadManager; return true }
            1 -> { (target as SearchPresenterHolder).titleView.text = result as String; return Unit }
            2 -> return (target as Observable<*>).mapToSource(result)
            3 -> {
                val fragment = target as Fragment
                val pair = result as Pair<*, *>
                // The first element may be any Number and is narrowed to Long for the id.
                val id = (pair.first as Number).toLong()
                val name = pair.second as String
                FragmentTransactions.showMediaOptions(fragment.requireActivity().supportFragmentManager,
                    id, name, MediaType.MUSIC)
                return Unit
            }
            4 -> {
                val item = target as LandingHeaderItem
                // The argument is only cast; each call pushes one Unit to clicks.
                result as Void?
                item.clicks.onNext(Unit)
                return Unit
            }
            else -> {
                val activity = target as AudioPlayerActivity
                result as Void?
                // The active player pauses while playing and plays otherwise.
                activity.audioSession.audioSessionManager.audioPlayer.playersManager.activePlayer?.togglePlayPause()
                return Unit
            }
        }
    }
}
