/*
 * Packs several unrelated one-argument callbacks into one Function1. Each instance pairs a target
 * object with an action number, and invoke casts both the target and the argument to the types
 * that action needs. MediaSessionHolder, for example, builds one with action 0 to log each session
 * it emits. A target or argument of the wrong type fails at the cast. Every branch except action 5
 * returns Unit.
 */
package app.player3

import android.net.Uri
import android.os.Bundle
import app.audiosession.PlayerCommand
import categories3.CategoryFragment
import app.deeplink.DeeplinkRouter
import app.home.HomeFragment
import app.player.ui.FragmentTransactions
import app.playlist.options2.PlaylistVideoOptionsFragment
import app.ui.main.MainViewModel
import app.videos.options.VideoOptionsFragment
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.player.audio.model.PlayerMedia
import checks.Preconditions
import interop.V1SingleOnSubscribe
import mappers.MusicMapper
import player.VideoPlayerViewModel
import player.analytics.Analytics
import singles.CallableSingle
import singles.SubscribeOnSingle
import rx.Single
import schedulers.Schedulers2
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.songs
import zumba.com.syncplay.api.model.extensions.withUpdatedSongs

// Runs the action selected by actionId against target.
class SessionActionHandler(
    val target: Any?,
    val actionId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (actionId) {
            // Action 0 logs the session; string interpolation writes a null session as "null".
            0 -> {
                val e = target as MediaSessionHolder
                val mediaSession = p1 as PlaybackSession?
                e.logger.log("MediaSessionHolder", "current media session: $mediaSession")
                Unit
            }
            1 -> {
                val l = target as VideoPlayerViewModel
                // Action 1 pauses the video player only when given false; a null argument fails
                // the cast.
                if (!(p1 as Boolean)) {
                    l.videoExoPlayer.pause()
                }
                Unit
            }
            // Action 2 logs the removal event, then removes the view model's current song from its
            // playlist.
            2 -> {
                val c = target as PlaylistVideoOptionsFragment
                val void = p1 as Void?
                val v1 = PlaylistVideoOptionsFragment.TAG
                c.analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST_VIDEO_OPTIONS, "playlist_video_remove")
                val viewModel = c.getViewModel()
                val playlist = viewModel.playlist
                // List minus an element drops only its first equal occurrence, so a song listed
                // twice keeps one copy.
                val list = playlist.songs - viewModel.song
                // The rebuilt playlist is pushed to playlistSubject rather than set on the view
                // model directly.
                viewModel.playlistSubject.onNext(playlist.withUpdatedSongs(list))
                Unit
            }
            // Action 3 opens the video options screen for the given video.
            3 -> {
                val fragment = target as CategoryFragment
                val video = p1 as Video?
                val r = CategoryFragment.defaultTab
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                // A null video throws here, before any fragment is created.
                video!!
                val videoOptionsFragment = VideoOptionsFragment()
                val bundle = Bundle()
                bundle.putSerializable("extra_video", video)
                bundle.putBoolean("extra_show_play_track", true)
                videoOptionsFragment.arguments = bundle
                FragmentTransactions.commitFragment(fragmentManager, videoOptionsFragment, VideoOptionsFragment.TAG)
                Unit
            }
            // Action 4 parses the argument as a URI and hands it to the deep-link manager.
            4 -> {
                val e = target as HomeFragment
                val string = p1 as String
                val y = HomeFragment.Companion
                e.deepLinkManager.handleDeeplink(Uri.parse(string))
                Unit
            }
            // Action 5 logs to Crashlytics, then wraps softRefreshToken in a single that runs on
            // the background scheduler.
            5 -> {
                val g = target as MainViewModel
                val b2 = p1 as Boolean?
                FirebaseCrashlytics.getInstance().log("Soft refresh token started")
                val tokenRefresher = g.tokenRefresher
                val callableSingle = CallableSingle(tokenRefresher::softRefreshToken)
                val scheduler = Schedulers2.background
                Preconditions.checkNotNull(scheduler, "scheduler is null")
                val subscribeOnSingle = SubscribeOnSingle(callableSingle, scheduler)
                // This method does not subscribe to the observable. It returns it, wrapped by
                // toResponseOrError, as the result of invoke.
                Single.create(V1SingleOnSubscribe(subscribeOnSingle)).toObservable().toResponseOrError()
            }
            else -> {
                // Every action number not matched above, not only 6, plays music from a deep link.
                // The music is mapped into a one-item PlayerMedia list together with its mediaId
                // and dispatched with the source tag deep_link_audio_session.
                val c = target as DeeplinkRouter
                val music = p1 as Music?
                c.audioSession.dispatchSessionAction(
                    PlayerCommand.PlayMedia(
                        PlayerMedia(listOf(MusicMapper.map(music!!)), music.mediaId),
                        "deep_link_audio_session"
                    )
                )
                Unit
            }
        }
    }
}
