/*
 * Runs one of nine branches chosen by kind against a target object, casting the target and the
 * input to the types that branch expects. Kinds 0 and 5 return a value, and every other branch
 * acts on the target and returns Unit. A kind paired with the wrong target fails at the first cast
 * with a ClassCastException.
 */
package app.search

import app.audio.player.PlaybackControls
import app.binding.AndroidUtil
import app.binding.FrameProgressBinding
import app.binding.SwitchRowBinding
import app.cache.playservices.SearchScope
import app.filters.FiltersFragment
import app.filters.SelectedFilters
import app.filters.SortOption
import app.landing.BaseLandingFragment
import utils.LogoutHelper as Logout
import zumba.com.syncplay.R
import app.player.ui.makeErrorSnackbar
import app.ui4.setVisible
import com.meldetor.player.audio.model.AudioTrack
import player.VideoPlayerViewModel
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.trim.TrimActivity

// Several small UI actions, chosen by kind and applied to the target.
class UiActionFunction(
        val target: Any,
        val kind: Int
) : (Any?) -> Any? {

    override fun invoke(v: Any?): Any? {
        when (this.kind) {
            0 -> {
                val presenter = (this.target as SearchPresenter)
                v as SearchScope?
                return presenter.musicPresenter.mediaItems
            }
            1 -> {
                val viewModel = (this.target as VideoPlayerViewModel)
                // Every call pauses playback, whatever the boolean holds.
                v as Boolean?
                viewModel.playbackEvents.pause()
                return Unit
            }
            2 -> {
                val binding = (this.target as AndroidUtil)
                v as String?
                setVisible(3, binding.settingsUpdate, false)
                return Unit
            }
            3 -> {
                val activity = (this.target as TrimActivity)
                val track = v as AudioTrack?
                activity.audioSession.playerStatus.pause()
                // Playback is paused before the range is shown; a null track throws here.
                activity.showTrimRange(track!!, activity.trimViewManager.getTrimRange())
                return Unit
            }
            4 -> {
                (this.target as SwitchRowBinding).toggleSwitch.isChecked = v as Boolean
                return Unit
            }
            5 -> {
                val fragment = (this.target as FiltersFragment)
                // Only the two sort ids map to a SelectedFilters; any other id, including null,
                // throws a RuntimeException.
                val optionId = v as Int?
                when (optionId) {
                    R.id.sort_filter_name_a_z -> return SelectedFilters(SortOption.NAME_A_Z)
                    R.id.sort_filter_recently_added -> return SelectedFilters(SortOption.RECENTLY_ADDED)
                    else -> throw RuntimeException("Unknown sort type for id ${fragment.id}")
                }
            }
            6 -> {
                val fragment = (this.target as BaseLandingFragment<*>)
                // The input must be a non-null Throwable, or the cast fails.
                val error = v as Throwable
                makeErrorSnackbar(fragment.getSnackbarContainer(), error).show()
                return Unit
            }
            7 -> {
                val activity = (this.target as MainActivity)
                val error = v as Throwable
                // Logs the user out with the reason that the user could not be fetched and opens
                // login, passing the error and null.
                activity.logoutAndOpenLogin(Logout.Reason.COULD_NOT_FETCH_USER, null, error)
                return Unit
            }
            else -> {
                val binding = (this.target as FrameProgressBinding)
                // Non-null cast, so a null progress value throws instead of being treated as zero.
                val progressOne = v as Int
                binding.progressOne.progress = progressOne
                return Unit
            }
        }
    }


}
