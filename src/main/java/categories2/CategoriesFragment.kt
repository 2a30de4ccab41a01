/*
 * Shows one music category: its header, player controls and item list are driven by presenter
 * streams, each subscribed in onViewCreated and collected in disposables. The presenter's items
 * feed one adapter, which turns each item into a row through the four factories below, each
 * claiming one item class. Playback commands flow back from the control clicks to the presenter
 * and to audioSession's player status. The companion offers icon helpers, and openFragment stacks
 * further screens over this one.
 */
package categories2

import app.audiosession.PlayerActionHandler
import app.audiosession.PlayerSyncHandler
import app.audiosession.SessionActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import zumba.com.syncplay.R
import ui.adapteritems.BaseMusicAdapterItem
import ui.adapteritems.FooterAdapterItem
import app.adapteritems.FooterItemViewHolder
import ui.adapteritems.SimpleAdapterItem
import ui.adapteritems.SpacerAdapterItem
import audioplayback.AudioSessionWrapper
import rx.Observable
import app.audiosession.observeSelectedTrack
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.Music
import app.cache.playservices.ViewHolderManagerAdapter
import app.categorydetails.CategoryDetailsFragment
import app.list.ItemManager
import app.list.ListItem
import app.binding.LinearLayoutBinding
import app.binding.PlainViewBinding
import app.binding.SwipeItemBinding
import app.binding.TextViewBinding2
import extensions.clicks
import extensions.getDrawableCompat
import databinding.CategoryDetailsBinding
import javax.inject.Inject
import media.list.MusicViewHolder
import viewholders.BaseViewHolder
import ui.adapteritems.FooterViewHolder
import categories2.CategoriesPresenter as TrimSliders

/**
 * A simple [Fragment] subclass.
 */
class CategoriesFragment : CategoryDetailsFragment() {

    /**
     * Injected; both lateinit fields must be set before onViewCreated runs, or the first read
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var audioSession: AudioSessionWrapper
    @Inject lateinit var presenter: TrimSliders
    /**
     * Created with the fragment and returned by createAdapter, so createAdapter and the
     * presenter.items subscription share one instance.
     */
    private val adapter = ViewHolderManagerAdapter(
            arrayListOf(HeaderItemFactory(),
                    TrackItemFactory(),
                    PlaylistItemFactory(),
                    SectionItemFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding

        super.onViewCreated(view,savedInstanceState)

        // imageOne skips to the previous track, imageTwo toggles play, imageThree skips to the
        // next track.
        val controls = binding.content
        // The header stream goes to CategoryCallback kind 0, which fills the title, tag and
        // background image; every subscription below lands in disposables together.
        disposables.addAll(presenter.header.subscribe(CategoryCallback(this, 0)::invoke),
                // Previous and next act only while this screen's session holds the player.
                audioSession.observeSelectedTrack(presenter.selected).subscribe { track: com.meldetor.player.audio.model.AudioTrack? ->
                    controls.imageOne.isEnabled = track != null
                    // Both skip buttons are always enabled or disabled together.
                    controls.imageThree.isEnabled = track != null
                },
                controls.imageOne.clicks().subscribe { audioSession.playerStatus.skipToPrevious() },
                controls.imageThree.clicks().subscribe { audioSession.playerStatus.skipToNext() },
                controls.imageTwo.clicks()
                        .switchMap {
                            // Each click reads one snapshot: startWith(false) lets a click before
                            // isPlaying first emits count as not playing, take(1) sends a single
                            // toggle, and switchMap drops an unfinished lookup when a new click
                            // arrives. If header has not emitted yet, the click waits for it.
                            // Example: header already emitted category C, isPlaying silent, a
                            // click gives togglePlay(false, C).
                            Observable.combineLatest(presenter.isPlaying.startWith(false), presenter.header) { playing: Boolean, category: MusicCategory ->
                                Pair(playing, category)
                            }.take(1)
                        }
                        .subscribe { state -> presenter.togglePlay(state.first, state.second) },
                presenter.items.subscribe(adapter),
                presenter.errors.subscribe(app.player.ui.ErrorViews.forFragment(activity)),
                presenter.state.subscribe(PlayerSyncHandler(this, 6)::invoke),
                presenter.track.subscribe(SessionActionHandler(this, 3)::invoke),
                presenter.isPlaying.subscribe(PlayerActionHandler(this, controls)::invoke),
                presenter.isLoading.subscribe { loading -> controls.imageTwo.isEnabled = !loading },
                // A category with sub-categories opens their list from its title.
                binding.subtitleText.clicks().switchMap { presenter.header.take(1) }
                        .filter { it.hasChildrenCategories() }.subscribe(app.music.ActionFunction2(this, 4)::invoke)
            )
    }

    /**
     * Returns the single adapter field instance rather than a new one on each call.
     */
    override fun createAdapter() = adapter

    /** This screen's binding, under the name CategoryCallback reads. */
    val viewBinding: CategoryDetailsBinding
        get() = binding

    /** Opens [fragment] over this screen in the wrapper activity's container, on the back stack. */
    fun openFragment(fragment: Fragment) {
        // Tagged with the fragment's simple class name; addToBackStack(null) makes back remove it
        // and show this screen again.
        wrapperFragmentManager.beginTransaction()
            .add(R.id.container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Has no members; the DI wiring only hands it to CategoryParamsProvider.
     */
    class Marker

    companion object { 
        const val defaultIndex = 0

        /** Shows playResId while playing and pauseResId otherwise (the player controls' play/pause button). */
        fun updatePlayPauseIcon(view: ImageView, playing: Boolean, playResId: Int, pauseResId: Int) =
            view.setImageResource(if (playing) playResId else pauseResId)

        /**
         * Sets the enabled flag and, by it, the drawable: enabled shows playResId, disabled
         * pauseResId, loaded through getDrawableCompat on the view's context.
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

    /**
     * Claims every BaseMusicAdapterItem and shows it in a MusicViewHolder over a swipe row
     * binding.
     */
    class HeaderItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is BaseMusicAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding: SwipeItemBinding = SwipeItemBinding.inflate(inflater,parent)
            return MusicViewHolder<BaseMusicAdapterItem>(binding,false)
        }
    }

    /**
     * Claims SpacerAdapterItem and shows it through a FooterViewHolder over a linear layout.
     */
    class TrackItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SpacerAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // Inflated with attachToRoot false, leaving the parent to attach the row.
            var binding = LinearLayoutBinding.bind(inflater.inflate(2131558486, parent, false))
            return FooterViewHolder(binding)
        }
    }

    /**
     * Claims SimpleAdapterItem and shows it as a plain text row.
     */
    class PlaylistItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SimpleAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding = TextViewBinding2.inflate(inflater,parent)
            // A plain text row; nothing is bound.
            return object : BaseViewHolder<SimpleAdapterItem>(binding) {}
        }
    }

    /**
     * Claims FooterAdapterItem, the item AudioListFunction puts first in its list, and shows it
     * through FooterItemViewHolder.
     */
    class SectionItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is FooterAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            var binding = PlainViewBinding.inflate(inflater,parent)
            return FooterItemViewHolder(binding)
        }
    }

}
