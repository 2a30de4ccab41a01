/*
 * Runs the playlist create, rename or edit flow in a single frame, choosing the first fragment
 * from the PlaylistAction extra in the launching intent. Create and Rename start with
 * PlaylistNameFragment, and Edit starts with EditPlaylistFragment. PlaylistNameFragment reports
 * back through the PlaylistCreationCallbacks methods implemented here. onCategorySelected records
 * the saved playlist id and then returns a result, slides in the editor, or finishes. When cancel
 * or save arrives, the recorded id decides whether navigator is asked to open that playlist's
 * details before the activity finishes.
 */
package zumba.com.syncplay.view.playlist.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import app.adapters.PlaylistCreationCallbacks
import app.cache.callbacks.EditPlaylistFragment
import app.playlist.PlaylistDetailsFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.main.NavigationController
import app.ui4.reportError
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist
import app.binding.FrameBinding

class ModifyPlaylistActivity : BaseActivity(), PlaylistCreationCallbacks {

    /**
     * Set up front for an Edit action, or later by onCategorySelected; while it is null,
     * cancelling only finishes the activity.
     */
    private var playlistId: Long? = null

    /** The main screen's navigation: the new playlist's details open there. */
    lateinit var navigator: NavigationController

    /**
     * Inflated with no parent view on first access in onCreate; the cast throws ClassCastException
     * if the layout root is not a FrameLayout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding((layoutInflater.inflate(R.layout.activity_modify_playlist, null, false) ?: throw NullPointerException("rootView")) as FrameLayout)
    }

    fun isToolbarVisible() = false

    /**
     * Read again from the intent on each access; the cast throws if the extra is missing, so the
     * activity must be started with an intent from newIntent.
     */
    private val action: PlaylistAction
        get() = intent.getSerializableExtra(KEY_PLAYLIST_ACTION) as PlaylistAction

    /**
     * Swaps out whatever fragment is in the frame and tags the new one with its class's simple
     * name; commitAllowingStateLoss lets the swap run even after state is saved, but such a swap
     * is not restored after recreation.
     */
    private fun replaceFragment(fragment: BaseFragment, animate: Boolean) {
        supportFragmentManager.beginTransaction().run {
            if (animate) setCustomAnimations(R.anim.slide_in_right, R.anim.still)
            replace(R.id.frame, fragment, fragment.javaClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows the toast only for Create, opens the details screen only when an id is known, and
     * finishes in every case.
     */
    private fun publishAndFinish() {
        if (action is PlaylistAction.Create) Toast.makeText(this, R.string.playlist_created, Toast.LENGTH_SHORT).show()
        playlistId?.let {
            navigator.showFragment(PlaylistDetailsFragment.newInstance(it, true, null))
        }
        finish()
    }

    override fun onCancel() {
        if (playlistId != null) publishAndFinish()
        else finish()
    }

    override fun onSave() {
        // A save with no id is reported but still reaches publishAndFinish, which then only toasts
        // for Create and finishes.
        if (playlistId == null) reportError("NO_PLAYLIST_ID", "No playlist id for action: $action", null)
        publishAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding here inflates the layout before super.onCreate runs.
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.rootFrame)

        val action = action
        // Edit targets an existing playlist, so its id is known at once; Create and Rename leave
        // it null until onCategorySelected.
        if (action is PlaylistAction.Edit) playlistId = action.playlistId

        // After recreation the fragment manager restores the shown fragment, so the first fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            when (action) {
                is PlaylistAction.Create, is PlaylistAction.Rename -> replaceFragment(PlaylistNameFragment().apply {
                    // The key "action" must match what PlaylistNameFragment and
                    // PlaylistActionProvider read.
                    arguments = Bundle().apply { putSerializable("action", action) }
                }, false)
                is PlaylistAction.Edit -> replaceFragment(EditPlaylistFragment.newInstance(action.playlistId, action.initTab), false)
            }
        }
    }

    /**
     * Create with returnResult hands back a Playlist with no songs under RESULT_RESULT. Create
     * without it slides in the editor on the MUSIC tab. Rename and Edit just finish.
     */
    override fun onCategorySelected(playlistId: Long, playlistName: String) {
        this.playlistId = playlistId

        when (val action = action) {
            is PlaylistAction.Create -> if (action.returnResult) {
                val result = Playlist(playlistId, playlistName, songs = emptyList())
                val intent = Intent().putExtra(KEY_PLAYLIST_RESULT, result)
                setResult(RESULT_RESULT, intent)
                finish()
            } else {
                replaceFragment(EditPlaylistFragment.newInstance(playlistId, MediaType.MUSIC), true)
            }
            else -> finish()
        }
    }

    companion object {
        private const val NO_RESULT = Activity.RESULT_CANCELED
        /**
         * Custom result code above Activity.RESULT_FIRST_USER; it tells the caller that
         * KEY_PLAYLIST_RESULT holds the new playlist.
         */
        const val RESULT_RESULT = 2
        const val KEY_PLAYLIST_ACTION = "extra_playlist_action"
        const val KEY_PLAYLIST_RESULT = "extra_playlist"

        /**
         * Builds the only intent here that carries the action extra this activity requires.
         */
        fun newIntent(context: Context, playlistAction: PlaylistAction) =
            Intent(context, ModifyPlaylistActivity::class.java).apply {
                putExtra(KEY_PLAYLIST_ACTION, playlistAction)
            }
    }
}
