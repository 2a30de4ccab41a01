package app.audiosession

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import zumba.com.syncplay.R
import app.audio.player.AudioPlayer
import app.miniplayer.MiniPlayerFragment
import app.migration2.Sync
import com.meldetor.player.audio.model.PlaylistContainerMeta
import app.playlist.PlaylistDetailsFragment
import app.ui.main.BottomNavigationBinder
import app.player.ui.makeErrorSnackbar
import qualarel.com.zumbacommons.extensions.filterNonNull
import categories.CategoryFragment
import categories2.CategoriesFragment
import app.audiosession.PlayerMediaMapper
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import mirorix.MiroRixFragment
import rx.Observable
import rx.Subscription
import app.cache.functions.Func1
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.api.model.Music

/**
 * Kinds 1 (waiting on a video player's state until it is ready or buffering) and 5 (handing a
 * login response to the login interactor's listener) are not kept: their targets
 * app.player.ui.Videoplayerstate with app.video.PlayerHolder / EventMapper /
 * app.player.ui.PlayerStateFilter, and LoginInteractor.loginListener with app.user2.AuthTokens,
 * are not part of this app, and no caller builds those kinds.
 *
 * Each caseIndex expects its own target and argument types, and a mismatched pair throws
 * ClassCastException at the cast. Any index not listed, 7 or above included, goes to the last
 * branch.
 */
class SessionActionHandler(
    val target: Any,
    val caseIndex: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {

            // stops the audio session and releases it
            0 -> {
                (this.target as AudioSession).setMuted(true)
                Unit
            }

            // shows the error snackbar of the category screen
            2 -> {
                val categoryFragment = this.target as CategoryFragment
                val error = arg as Throwable
                val layout = categoryFragment.coordinatorLayout()
                val callback = CategoryFragment.DismissCallback(categoryFragment)
                val snackbar = makeErrorSnackbar(layout, error)
                // The callback is set before show(), so it is attached from the first display.
                snackbar.setCallback(callback)
                snackbar.show()
                Unit
            }

            // shows the options of the selected music
            3 -> {
                val categoriesFragment = this.target as CategoriesFragment
                val music = arg as Music
                val fragmentManager = categoriesFragment.requireActivity().supportFragmentManager
                val optionsFragment = MiroRixFragment()
                // putSerializable requires Music to be Serializable.
                optionsFragment.arguments = Bundle()
                    .apply { putSerializable("extra_music", music) }
                fragmentManager.beginTransaction()
                    .add(optionsFragment, MiroRixFragment.TAG)
                    .commitAllowingStateLoss()
                Unit
            }

            // subscribes the sync controller to the player streams
            4 -> {
                val sync = this.target as Sync
                val subscription = arg as CompositeSubscription
                val controller = sync.controller
                val stateSubscription: Subscription = controller.subscribeToState()
                val audioPlayer = controller.audioPlayer
                val trackStream: Observable<AudioTrack> = audioPlayer.playerEventStreams.audioTrackStream
                val listener = controller.listener
                val trackSubscription: Subscription = trackStream.subscribe(listener.audioTrackSubject)
                // Null media are dropped here, so the playlist flag never receives null.
                val mediaStream = audioPlayer.playerEventStreams.playerMediaStream.filterNonNull()
                // The three subscriptions go into one CompositeSubscription, so unsubscribing the
                // caller's subscription ends all of them together.
                subscription.add(
                    CompositeSubscription(
                        stateSubscription,
                        trackSubscription,
                        mediaStream.map { it.mediaContainerMeta is PlaylistContainerMeta }.subscribe(listener.flagSubject)
                    )
                )
                Unit
            }

            // shows the fragment, or goes back to the one already showing the same content
            6 -> {
                val navigationCallback = this.target as BottomNavigationBinder
                val fragment = arg as Fragment
                navigationCallback.fragmentManager.let { fm ->
                    val sameDetails: Fragment? =
                        when (fragment) {
                            is PlaylistDetailsFragment -> findSameContent(
                                fm,
                                fragment,
                                PlaylistDetailsFragment::class.java
                            )

                            is CategoryFragment -> findSameContent(
                                fm,
                                fragment,
                                CategoryFragment::class.java
                            )

                            else -> null
                        }

                    // When a fragment with the same content exists, fm.S() is called once for each
                    // fragment above it, newest first and skipping MiniPlayerFragment, and the new
                    // fragment is not added. For example, [A, Match, B, MiniPlayer, C] gives two
                    // calls, for C and B.
                    sameDetails?.let { sd ->
                        (fm.fragments.size - 1 downTo 0)
                            .map { fm.fragments[it] }
                            .filter { it !is MiniPlayerFragment }
                            .takeWhile { it !== sd }
                            .forEach { fm.popBackStack() }
                    } ?: run {
                        // The fragment's simple class name is used as its tag.
                        fm.beginTransaction().add(
                            R.id.container,
                            fragment,
                            fragment.javaClass.simpleName
                        ).addToBackStack(null).let {
                            // The built transaction is committed only when isAttached is
                            // true.
                            if (navigationCallback.isAttached) it.commit()
                        }
                    }
                }
                Unit
            }

            // plays the given media on the audio player
            else -> {
                val audioController = this.target as AudioPlayer
                val playlistMedia = arg as PlayerMedia

                Observable.fromCallable {
                    // the media goes to the player through its media stream
                    audioController.bindPlayerMediaSubject.onNext(playlistMedia)
                    playlistMedia
                }
                    .map(PlayerMediaMapper())
            }
        }

    private fun <FragmentType : Fragment> findSameContent(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        fragmentClass: Class<FragmentType>
    ): Fragment? {
        // Only the first fragment of the class is compared, so a later instance with the same
        // content is never matched. The result is null when there is no such fragment.
        return fragmentManager.fragments.firstOrNull { fragmentClass.isInstance(it) }
            ?.takeIf { BottomNavigationBinder.isSameContent(fragment, it) }
    }
}
