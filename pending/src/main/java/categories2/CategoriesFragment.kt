package categories2

import app.audiosession.PlayerActionHandler
import app.audiosession.PlayerSyncHandler
import app.audiosession.SessionActionFunction
import app.audiosession.SessionActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ui.adapteritems.BaseMusicAdapterItem
import ui.adapteritems.FooterAdapterItem
import app.adapteritems.FooterItemViewHolder
import ui.adapteritems.SimpleAdapterItem
import ui.adapteritems.SpacerAdapterItem
import audioplayback.AudioSessionWrapper
import app.audiosession.observeSelectedTrack
import app.cache.playservices.ViewHolderManagerAdapter
import app.categorydetails.CategoryDetailsFragment
import app.list.ItemManager
import app.list.ListItem
import app.callbacks2.PlaylistScreenFunction
import app.music.ActionFunction
import controls.ToggleActionFunction
import app.binding.LinearLayoutBinding
import app.binding.PlainViewBinding
import app.binding.SwipeItemBinding
import app.binding.TextViewBinding2
import dispatch.ActionDispatcher2
import extensions.clicks
import extensions.getDrawableCompat
import javax.inject.Inject
import media.list.MusicViewHolder
import selection.SelectionCallback
import app.view.holder.BaseViewHolder
import ui.adapteritems.FooterViewHolder

/**
 * A simple [Fragment] subclass.
 */
class CategoriesFragment : CategoryDetailsFragment() {

    @Inject lateinit var audioSession: AudioSessionWrapper
    @Inject lateinit var presenter: TrimSliders
    /**
     * Each factory claims one adapter item class through handles. The class names do not match the
     * items they take.
     */
    private val adapter = ViewHolderManagerAdapter(
            arrayListOf(HeaderItemFactory(),
                    TrackItemFactory(),
                    PlaylistItemFactory(),
                    SectionItemFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding.binding

        // The binding is read before super.onViewCreated runs.
        super.onViewCreated(view,savedInstanceState)

        // The numeric arguments pick each callback's branch. For example, 0 makes CategoryCallback
        // treat header emissions as MusicCategory values.
        disposables.addAll(presenter.header.subscribe(CategoryCallback(this, 0)::invoke),
                audioSession.observeSelectedTrack(presenter.selected).subscribe(SelectionCallback(1, binding, this)::invoke),
                binding.playerControlsPrevious.clicks().subscribe(SessionActionFunction(this, 10)::invoke),
                binding.playerControlsNext.clicks().subscribe(ActionFunction(this, 7)::invoke),
                binding.playerControlsPlayPause.clicks().subscribe(ToggleActionFunction(this, 6)::invoke),
                presenter.errors.subscribe(adapter),
                presenter.state.subscribe(PlayerSyncHandler(this, 6)::invoke),
                presenter.track.subscribe(SessionActionHandler(this, 3)::invoke),
                presenter.queue.subscribe(PlayerActionHandler(this, binding)::invoke),
                presenter.volume.subscribe(PlaylistScreenFunction(this, binding)::invoke),
                presenter.loading.subscribe(ActionDispatcher2(this, binding)::invoke)
            )
    }

    /**
     * Always returns the one adapter instance built with this fragment.
     */
    override fun createAdapter() = adapter

    companion object { 
        const val defaultIndex = 0

        /**
         * Enabled shows playResId and disabled shows pauseResId.
         */
        fun setIconState(view: ImageView, enabled: Boolean, playResId: Int, pauseResId: Int) {
            with(view) {
                this.setEnabled(enabled)
                setImageDrawable(this.getContext().getDrawableCompat(when (enabled) {
            		true -> playResId
            		false -> pauseResId
		        }))
            }
        } 
    }

    class HeaderItemFactory : ItemManager {
        /**
         * Takes BaseMusicAdapterItem and shows it in a MusicViewHolder.
         */
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is BaseMusicAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding: SwipeItemBinding = SwipeItemBinding.inflate(inflater,parent)
            return MusicViewHolder(binding,false)
        }
    }

    class TrackItemFactory : ItemManager {
        /**
         * Takes SpacerAdapterItem and shows it in a FooterViewHolder.
         */
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SpacerAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding = LinearLayoutBinding.bind(inflater.inflate(2131558486, parent, false))
            return FooterViewHolder(binding)
        }
    }

    class PlaylistItemFactory : ItemManager {
        /**
         * Takes SimpleAdapterItem and shows it in a BaseViewHolder.
         */
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SimpleAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding = TextViewBinding2.inflate(inflater,parent)
            return BaseViewHolder(binding)
        }
    }

    class SectionItemFactory : ItemManager {
        /**
         * Takes FooterAdapterItem and shows it in a FooterItemViewHolder.
         */
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is FooterAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding = PlainViewBinding.inflate(inflater,parent)
            return FooterItemViewHolder(binding)
        }
    }

}
