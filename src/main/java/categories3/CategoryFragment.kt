/*
 * Shows one category's videos and wires the presenter's streams into the view. The header shows
 * the category name and image. Item lists go to an adapter whose managers each pick one list item
 * type and inflate its view holder. Clicks and results go to handler objects from the adapters
 * package. The next and previous player controls are hidden, and every subscription is registered
 * in one call so they are held together.
 */
package categories3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ActionHandler
import app.adapters.FragmentFunction
import app.adapters.PlaybackActionDispatcher
import app.adapters.RemoteCallbackDelegate
import app.adapters.TaggedActionDispatcher
import app.binding.LinearLayoutBinding
import app.cache.functions.subscribe
import app.binding.PlainViewBinding
import app.binding.SwipeItemBinding2
import app.binding.TextViewBinding2
import app.callbacks2.ForwardingAction
import app.callbacks2.PlayerControlAction
import app.cache.playservices.ViewHolderManagerAdapter
import app.categorydetails.CategoryDetailsFragment
import app.list.ItemManager
import app.list.ListItem
import app.player.ui.ErrorViews
import app.player3.SessionActionHandler
import app.subscriptions.addAll
import app.ui4.clicks2
import app.ui4.setVisible
import holders.SimpleViewHolder
import holders.SpacerViewHolder
import javax.inject.Inject
import media.list.VideoViewHolder
import ui.adapteritems.BaseVideoAdapterItem
import ui.adapteritems.FooterAdapterItem
import ui.adapteritems.FooterViewHolder
import ui.adapteritems.SimpleAdapterItem
import ui.adapteritems.SpacerAdapterItem
import zumba.com.syncplay.R

class CategoryFragment : CategoryDetailsFragment() {
    @Inject
    lateinit var presenter: CategoryPresenter

    /**
     * Built once per fragment. The same instance is returned by createAdapter and subscribed to
     * itemsObservable, so emitted lists reach the adapter that is on screen.
     */
    private val adapterHolder: ViewHolderManagerAdapter = ViewHolderManagerAdapter(arrayListOf<ItemManager>(
            object : ItemManager {
                override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is BaseVideoAdapterItem

                override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
                    // imageLoader is read each time a holder is created, not when the adapter is
                    // built. It therefore needs to be available by the time the list inflates
                    // rows.
                    return VideoViewHolder(SwipeItemBinding2.inflate(inflater, parent), imageLoader, false)
                }
            },
            CategoryHeaderDelegate(),
            VideoTileDelegate(),
            LoadingDelegate()))

    internal class Args

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read into a local before the superclass setup runs, and the subscription
        // lambdas capture that local.
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)

        // Only next and previous are hidden; play/pause stays and gets a click subscription below.
        setVisible(2, viewBinding.content.playerControlsNext, false)
        setVisible(2, viewBinding.content.playerControlsPrevious, false)

        // These seven subscriptions cover category header data, select-mode success and error,
        // play/pause clicks and state, list items and video playback.
        subscriptions.addAll(arrayOf(
                presenter.categoryObservable.subscribe { category ->
                    // The category's name and picture head the list.
                    viewBinding.subtitleText.text = category.name
                    // The path must be set before loadInto, which draws into the header background
                    // view.
                    imageLoader.setImagePath(category.image)
                    imageLoader.loadInto(viewBinding.categoryHeaderBackground)
                },
                presenter.categorySuccessObservable.subscribe(RemoteCallbackDelegate(ActionHandler(this, 4), 7)),
                presenter.categoryErrorObservable.subscribe(ErrorViews.forFragment(activity)),
                viewBinding.content.playerControlsPlayPause.clicks2().subscribe(TaggedActionDispatcher(PlayerControlAction(this, 2), 7)),
                presenter.playPauseStateObservable.subscribe(PlaybackActionDispatcher(FragmentFunction(this, 6), 9)),
                presenter.itemsObservable.subscribe(adapterHolder),
                presenter.videoObservable.subscribe(ForwardingAction(SessionActionHandler(this, 3), 10))
        ))
    }

    /**
     * Returns the field, not a new adapter, so the list and the items subscription share one
     * instance.
     */
    override fun createAdapter() = adapterHolder

    /**
     * Maps SpacerAdapterItem to a header spacer row inflated from the list header layout without
     * attaching it to the parent.
     */
    private class CategoryHeaderDelegate : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is SpacerAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return SpacerViewHolder(LinearLayoutBinding.bind(inflater.inflate(R.layout.ui4_recycler_view_list_header, parent, false)))
        }
    }

    /**
     * Maps SimpleAdapterItem to a text row holder.
     */
    private class VideoTileDelegate : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is SimpleAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return SimpleViewHolder(TextViewBinding2.inflate(inflater, parent))
        }
    }

    /**
     * Maps FooterAdapterItem to a footer holder over a plain view binding.
     */
    private class LoadingDelegate : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is FooterAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return FooterViewHolder(PlainViewBinding.inflate(inflater, parent))
        }
    }

    companion object {
        internal val defaultTab = 0
    }
}
