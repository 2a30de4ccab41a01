/*
 * Shows a vertical list fed by the presenter and turns presenter streams into screen actions:
 * dialogs, navigation, error display, a loading view and returning a chosen playlist to the
 * caller. A playlist that comes back in another screen's result is pushed into the presenter, and
 * a playlist the presenter opens is handed back to the caller with RESULT_OK before the activity
 * finishes. Every subscription made in onCreate is held in one CompositeSubscription and dropped
 * in onDestroy. Both view bindings are lazy and are first built inside onCreate.
 */
package zumba.com.syncplay.view.addtoplaylist

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.managed.ManagerListAdapter
import base.BaseActivity
import app.binding.FramePairBinding
import app.binding.RecyclerPanelBinding
import app.adapters.SongActionFunction
import app.adapters2.NavigationDispatcher
import app.player.ui.ErrorViews
import insets.applyWindowInsets
import app.playlist.ui.BindingItemDelegate
import app.playlist.ui.ItemDelegate
import app.playlist.ui.PlaylistActionFunction
import playlists.ToolbarBindingInitializer
import app.ui4.visibility2

import javax.inject.Inject

import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.shared.MyLinearLayoutManager

class AddToPlaylistActivity : BaseActivity() {

    lateinit var adapter: ManagerListAdapter
    @Inject lateinit var presenter: AddToPlaylistViewModel

    // Inflates the layout and binds its views; a missing view fails with its resource name
    private val listBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_add_to_playlist, null, false)
        // Starts as the list's ID and is switched to the empty view's ID once the list is found,
        // so the error names whichever view was absent.
        var missingId = R.id.add_to_playlist_recycler_view
        val addToPlaylistRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.add_to_playlist_recycler_view)
        if (addToPlaylistRecyclerView != null) {
            // The layout root must be a RelativeLayout; any other root type fails this cast.
            val rootLayout = view as RelativeLayout
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.empty_binding)
            if (progressView != null) {
                val progressLayout = progressView as FrameLayout
                // The one FrameLayout fills both slots of the pair binding.
                return@lazy RecyclerPanelBinding(rootLayout, addToPlaylistRecyclerView, FramePairBinding(progressLayout, progressLayout))
            }
            missingId = R.id.empty_binding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    private val toolbarBinding by lazy(ToolbarBindingInitializer(this))
    private val disposables = rx.subscriptions.CompositeSubscription()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the same key that the openedPlaylist handler writes; a null intent or a missing
        // extra forwards nothing, and the result code is not checked.
        val playlist = data?.getSerializableExtra("extra_playlist") as Playlist?
        if (playlist != null) {
            presenter.playlistSelectSubject.onNext(playlist)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access runs the lazy inflation, and toolbarBinding is only touched after the
        // content view is set.
        setContentView(listBinding.rootLayout)

        // The toolbar is padded by the status-bar inset and the list by the bottom system-bar
        // inset, so content clears both bars.
        toolbarBinding.baseToolbar.applyWindowInsets { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        }
        listBinding.listView.applyWindowInsets { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        }

        setSupportActionBar(toolbarBinding.baseToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.add_to_playlist))
        }

        val delegates = listOf(ItemDelegate(), BindingItemDelegate())
        adapter = ManagerListAdapter(delegates)

        listBinding.listView.apply {
            layoutManager = MyLinearLayoutManager(context)
            // The qualified name is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@AddToPlaylistActivity.adapter
        }

        // The adapter is built above before it is passed here as the songs subscriber.
        disposables.addAll(
                presenter.songs.subscribe(adapter),
                // The matched element already holds a song: the dialog asks before replacing it.
                presenter.title.subscribe { SongActionFunction(this, 3).invoke(it) },
                presenter.showEditScreenActions.subscribe { PlaylistActionFunction(this, 0).invoke(it) },
                presenter.openedPlaylist.subscribe {
                    // The playlist goes back under the key onActivityResult reads.
                    setResult(RESULT_OK, Intent().apply { putExtra("extra_playlist", it) })
                    finish()
                },
                presenter.errors.subscribe(ErrorViews.forFragment(this)),
                presenter.isLoading.subscribe(listBinding.emptyBinding.contentFrame.visibility2()),
                presenter.createRequests.subscribe { NavigationDispatcher(this, 9).perform(it) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the presenter streams from calling into this activity after it is
        // destroyed.
        disposables.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // No result is set on this path, so the caller gets none of the playlist data that
                // openedPlaylist returns.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    class AddToPlaylistModule

}
