/*
 * Casts its target and value by kind, runs one UI, navigation or lookup action, and returns Unit,
 * a Boolean, a Long or an Observable. A wrong target or value type for the kind throws
 * ClassCastException.
 */
package app.cache.callbacks

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.apprate.AppRateAnswer
import app.apprate.AppRateDialog
import audio.player.engine.AudioPlayer
import com.meldetor.player.audio.model.AudioTrack
import create.PlaylistCreationCallbacks
import events.EventFragment
import feedback.FeedbackDialogFragment
import items.Item
import result.LoadResult
import rx.Observable
import utils.LogoutHelper
import store.StoreLauncher
import tuples.ValueTriple
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoType
import zumba.com.syncplay.api.model.extensions.isRmsVideo
import zumba.com.syncplay.api.model.extensions.isRoutineVideo
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.video.VideoPresenter

// Shared callback: kind selects the type of target and the action that runs on the value
class DispatchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The created playlist is only cast and never read; a host implementing
                // PlaylistCreationCallbacks is notified, and any other host gets a short toast and
                // its activity is finished.
                val fragment: Fragment = target as EditPlaylistFragment
                value as Playlist?
                if (fragment.activity is PlaylistCreationCallbacks) {
                    (fragment.activity as PlaylistCreationCallbacks).onPlaylistCreated()
                } else {
                    Toast.makeText(fragment.context, 2131951645, Toast.LENGTH_SHORT).show()
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            1 -> {
                val screen = target as EventFragment
                value as Void?
                screen.handleEvent()
                return Unit
            }
            2 -> {
                // Returns whether the incoming item equals the target, as a Boolean for use as a
                // filter predicate.
                val expected = target as Item
                val item = value as Item
                return item == expected
            }
            3 -> {
                val dialog = target as AppRateDialog
                val answer = value as AppRateAnswer
                // A positive answer opens the store; any other answer shows the feedback dialog
                // with "apprate_mode" set. Both paths dismiss the rating dialog.
                if (answer.positive) {
                    val context = dialog.requireContext()
                    StoreLauncher.open(context)
                } else {
                    val fragmentManager: FragmentManager = dialog.requireActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val fragment: Fragment = FeedbackDialogFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("apprate_mode", true)
                    fragment.arguments = bundle
                    transaction.add(fragment, "FeedbackDialog")
                    // commitAllowingStateLoss lets this commit go through even after the activity
                    // has saved its state, where commit would throw.
                    transaction.commitAllowingStateLoss()
                }
                dialog.dismiss()
                return Unit
            }
            4 -> {
                val presenter = target as VideoPresenter
                // The triple holds an int flag, an index and a video list. The video at that index
                // is the one checked, and an index outside the list throws.
                val triple = value as ValueTriple<*, *, *>
                val intValue = (triple.first as Number).toInt()
                val index = (triple.second as Number).toInt()
                val video = (triple.third as List<*>)[index] as Video
                val videoType = video.videoType
                if (videoType != VideoType.Regular) {
                    val isRoutine = videoType is VideoType.Routine
                    // The counterpart is loaded only for a routine containing an RMS video with a
                    // flag other than 0, an RMS video with a flag other than 1, or any other
                    // non-regular type. Example: a routine with an RMS video and flag 1 loads
                    // video.rmsId, while with flag 0 it emits the video itself.
                    if ((!isRoutine || (videoType as VideoType.Routine).containsRmsVideo)
                            && (!isRoutine || !(videoType as VideoType.Routine).containsRmsVideo || intValue != 0)
                            && (videoType != VideoType.Rms || intValue != 1)) {
                        val videoRepository = presenter.videoRepository
                        if (video.isRoutineVideo()) {
                            val rmsId = video.rmsId!!
                            return videoRepository.videoLoader.load(rmsId)
                        }
                        if (video.isRmsVideo()) {
                            val routineId = video.routineId!!
                            return videoRepository.videoLoader.load(routineId)
                        }
                        // Neither extension matched, so the returned Observable emits nothing and
                        // never completes.
                        return Observable.never<LoadResult<Video>>()
                    }
                }
                // Regular videos and the excluded cases emit the selected video at once, wrapped
                // in a LoadResult with a null second argument.
                val loadResult = LoadResult<Video>(video, null)
                return Observable.just(loadResult)
            }
            5 -> {
                val context = target as Context
                val message = value as String?
                context.startActivity(LoginActivity.createIntent(context, LogoutHelper.Reason.FAILED_TO_REFRESH_TOKEN,
                        Throwable(message)).addFlags(268468224))
                return Unit
            }
            else -> {
                val player = target as AudioPlayer
                // A null position or a missing current track throws here.
                val position = value as Long?
                val longValue: Long = position!!
                val track: AudioTrack? = player.currentTrack
                // Returns the absolute distance from the track's trim start. Example: position
                // 5000 and trimStartMs 2000 give 3000, and position 1000 gives 1000.
                return Math.abs(longValue - track!!.trimStartMs)
            }
        }
    }
}
