/*
 * Packs many unrelated single-argument callbacks into one function object: variant picks a branch,
 * target supplies its receiver and p1 its input, each cast to the type that branch expects. Some
 * branches cause a side effect and return Unit, such as opening a fragment, finishing an activity,
 * showing a toast or filling login fields. Others build and return a value: a VideoPlayerMedia, a
 * MusicUrlRequest or an Observable. A target or argument of the wrong type fails with
 * ClassCastException when invoked.
 */
package app.search

import android.os.Bundle
import android.widget.Toast
import crossfade.CrossfadeDialog
import app.mediasession.MediaSessionManager
import app.mediasession.SessionIdMatcher
import app.player.ui.ErrorHandler
import app.repository.MusicUrlRepository
import auth.login.smartlock.SmartLockResultEvent
import qualarel.com.zumbacommons.extensions.Quartet
import auth.login.ui.LoginPresenter
import categories.CategoryFragment
import categories.CategoryParams
import mirorix.MiroRixFragment
import player.VideoPlayerMedia
import player.playlist.VideoPlayerListFragment
import rx.Observable
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.toVideoTrack
import app.ui2.VideoControlsPresenter

/** Single-argument callback whose behaviour is selected by [variant]. */
class DispatchFunction1(val target: Any?, val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val fragment = target as SearchFragment
                val music = p1 as Music

                val fragmentManager = fragment.wrapperFragmentManager
                val miroRix = MiroRixFragment()
                val bundle = Bundle()
                bundle.putSerializable("extra_music", music)
                miroRix.arguments = bundle
                // The fragment is added by tag with no container view, and commitAllowingStateLoss
                // lets the commit go ahead even after the state is saved, at the risk of the
                // transaction being lost on restore.
                fragmentManager.beginTransaction()
                        .add(miroRix, MiroRixFragment.TAG)
                        .commitAllowingStateLoss()
                Unit
            }
            1 -> {
                // The Quartet is destructured in declaration order, so the caller must pack
                // routine type, media, start index and position in exactly that order.
                val (routineType: RoutineType, videoPlayerMedia: VideoPlayerMedia, initialIndex: Int, position: Long) =
                        p1 as Quartet<RoutineType, VideoPlayerMedia, Int, Long>
                // Each track is rebuilt from its Video for the given routine type, while the index
                // and start position carry over unchanged; a track whose video is not a Video
                // throws here.
                VideoPlayerMedia(videoPlayerMedia.videoTracks.map {
                    (it.video as Video).toVideoTrack(routineType)
                }, initialIndex, initPositionMs = position)
            }
            2 -> {
                val fragment = target as VideoPlayerListFragment
                val category = p1 as Category

                fragment.navigationController.showFragment(
                        CategoryFragment.newInstance(
                                CategoryParams(category.id, MediaType.VIDEO, null)
                                                    )
                                                   )
                // The category screen is requested before the current activity finishes.
                fragment.requireActivity().finish()
                Unit
            }
            3 -> {
                (target as VideoControlsPresenter).activity.finish()
                Unit
            }
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                val fragment = target as CrossfadeDialog
                Toast.makeText(
                        fragment.requireContext(),
                        ErrorHandler.getErrorMessage(
                                p1 as Throwable,
                                fragment.resources
                                                    ),
                        Toast.LENGTH_LONG
                              )
                     .show()
                Unit
            }
            6 -> {
                val presenter = target as LoginPresenter
                val smartLockEvent = p1 as SmartLockResultEvent.Credentials

                val delegate = presenter.delegate
                // Both login fields are filled from the Smart Lock credentials.
                delegate.getEmailField().setText(smartLockEvent.email)
                delegate.getPasswordField().setText(smartLockEvent.password)
                Unit
            }
            // MusicUrlRequest is created through the repository instance, so it is bound to that
            // repository.
            7 -> {
                val size = p1 as Long

                (target as MusicUrlRepository).MusicUrlRequest(size)
            }
            else -> {
                // Any variant other than 0 to 7 lands here.
                val manager = target as MediaSessionManager
                val authorizationResponse = p1 as Boolean

                if (authorizationResponse) {
                    // The stream emits true first; after that each sessionId emission is combined
                    // with the latest userId through SessionIdMatcher, and sessionId values
                    // arriving before userId has emitted are dropped.
                    manager.sessionId.withLatestFrom(manager.userId, SessionIdMatcher()::invoke).startWith(true)
                } else {
                    // Without authorization the caller gets a single true and nothing else.
                    Observable.just(true)
                }
            }
        }
    }
}
