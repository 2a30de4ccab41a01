/*
 * Shows one page of playlist media in a list and has no toolbar of its own. Subclasses supply the
 * item managers and a presenter. Once the view exists, the list gets a ManagerListAdapter built
 * from those managers. The presenter's item stream is then subscribed into that adapter. The
 * subscription is kept in a CompositeSubscription, which is unsubscribed when the view is
 * destroyed.
 */
package app.playlist.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.managed.ManagerListAdapter
import app.list.ItemManager
import app.ui.base.BaseFragment
import app.toolbar.ToolbarBuilder
import app.toolbar.ToolbarConfig
import app.ui4.inflateView
import app.viewbinding.viewBinding
import qualarel.com.zumbacommons.extensions.addTo
import mediaitems.MediaItem
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentEditPlaylistMediaBinding
import zumba.com.syncplay.shared.MyLinearLayoutManager

abstract class EditPlaylistMediaFragment<T : MediaItem> : BaseFragment() {

    private val binding by viewBinding(FragmentEditPlaylistMediaBinding::bind)

    private val disposables = rx.subscriptions.CompositeSubscription()
    private lateinit var adapter: ManagerListAdapter

    override fun usesWrapperToolbar(): Boolean {
        return false
    }

    // A page of the playlist editor: it has no toolbar of its own.
    override fun createToolbarBuilder(): ToolbarBuilder = ToolbarBuilder(ToolbarConfig { toolbarId = -1 })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(R.layout.fragment_edit_playlist_media, container)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = mediaItems
        adapter = ManagerListAdapter(list)
        binding.secondList.apply {
            layoutManager = MyLinearLayoutManager(context)
            // The name is qualified with the fragment because, inside apply, a bare adapter would
            // mean the RecyclerView's own property.
            adapter = this@EditPlaylistMediaFragment.adapter
        }

        // The adapter is the subscriber and receives each emitted list of items, so it must be
        // assigned before this call.
        presenter.items
                .subscribe(adapter)
                .addTo(disposables)
    }

    abstract val mediaItems: List<ItemManager>
    abstract val presenter: MediaListPresenter<T>
}
