/*
 * Base screen for a playlist's media list. Subclasses supply the adapter, the text of the
 * empty-state button and what reloading does, and this class wires them into the inflated layout.
 * MediaDetailsBinder builds the view binding lazily; it checks for the required views and throws
 * if one is missing. The subscriptions collected in disposables are cleared before the
 * superclass's onDestroyView runs, so streams stop before the views go away. setStateText and
 * setProgressVisible find their views through requireView, so they work only while the view
 * exists.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import zumba.com.syncplay.R
import androidx.recyclerview.widget.RecyclerView
import app.cache.playservices.ViewHolderManagerAdapter
import app.network.viewBinding
import app.subscriptions.SubscriptionBag
import app.ui.base.BaseFragment
import app.views.ViewFinder
import app.binding.ButtonRowBinding
import zumba.com.syncplay.databinding.FragmentPlaylistMediaDetailsBinding
import zumba.com.syncplay.shared.MyLinearLayoutManager

abstract class MediaDetailsFragment : BaseFragment() {
    @JvmField
    val disposables = SubscriptionBag()

    /** The screen's subscriptions ([disposables]), as the subclasses add theirs. */
    val subscriptions: SubscriptionBag
        get() = disposables

    val binding: FragmentPlaylistMediaDetailsBinding by viewBinding(this, MediaDetailsBinder)

    /** The same binding under the name PlaylistFragment reads it by. */
    val binding2: FragmentPlaylistMediaDetailsBinding get() = binding

    /**
     * This method is final, so subclasses cannot swap in a layout other than the one
     * MediaDetailsBinder searches for the list and the empty state.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(2131558512, container, false)

    final override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val emptyStateBinding = binding
        super.onViewCreated(view, savedInstanceState)

        val listBinding = binding
        listBinding.list.layoutManager = MyLinearLayoutManager(requireContext())
        // createAdapter runs on each view creation, so a recreated view gets a fresh adapter.
        listBinding.list.adapter = createAdapter()
        emptyStateBinding.emptyState.button.apply {
            setText(getButtonTextRes())
            // Each click on the empty-state button calls the subclass's reload.
            setOnClickListener { reload() }
        }
    }

    /** Shows [text] above the list (e.g. the offline note); an empty text hides it. */
    fun setStateText(text: String) {
        val stateView = requireView().findViewById<TextView>(R.id.media_details_state_text)
        stateView.text = text
        // GONE is used rather than INVISIBLE, so hidden text takes no layout space.
        stateView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.media_details_progress).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    abstract fun getButtonTextRes(): Int

    abstract fun createAdapter(): ViewHolderManagerAdapter

    abstract fun reload()

    object MediaDetailsBinder : (View) -> FragmentPlaylistMediaDetailsBinding {
        override fun invoke(view: View): FragmentPlaylistMediaDetailsBinding {
            // id reported when a required view is missing
            var missingId = 2131362518
            val list = ViewFinder.findChildViewById<RecyclerView>(view, 2131362518)
            // The lookups run in order: list, then empty state, then button. missingId moves
            // forward after each success, so the exception names the first view that was not
            // found.
            if (list != null) {
                missingId = 2131362519
                val emptyStateView = ViewFinder.findChildViewById<View>(view, 2131362519)
                if (emptyStateView != null) {
                    val button = ViewFinder.findChildViewById<Button>(emptyStateView, 2131362508)
                    if (button == null) {
                        val resourceName = emptyStateView.resources.getResourceName(2131362508)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val emptyState = ButtonRowBinding(emptyStateView as LinearLayout, button)
                    return FragmentPlaylistMediaDetailsBinding(view as RelativeLayout, list, emptyState)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
