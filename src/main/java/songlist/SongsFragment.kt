/*
 * Lists every song, with rows built by ItemFactory and data supplied by the injected presenter.
 * Tapping a song opens a MiroRixFragment that carries that Music as a serializable argument under
 * "extra_music". The screen reports "All Songs" as its tracking name.
 */
package songlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SwipeItemBinding
import app.list.ItemManager
import app.list.ListItem
import media.list.BaseMediaListFragment
import media.list.MediaListPresenter
import media.list.MusicViewHolder
import mirorix.MiroRixFragment
import ui.adapteritems.BaseMusicAdapterItem
import zumba.com.syncplay.api.model.Music

public class SongsFragment : BaseMediaListFragment<Music, BaseMusicAdapterItem>() {
    /**
     * Must be assigned before getPresenter is first called, or the lateinit read throws.
     */
    public lateinit var presenter: TrackListFragment

    override fun getPresenter(): MediaListPresenter<Music> = presenter

    override fun getLayout(): Int = 2131952081

    /**
     * commitAllowingStateLoss lets the add go through even after state is saved, but the added
     * fragment may then be missing after a restore.
     */
    override fun onMediaClicked(item: Music) {
        val fragmentManager = getWrapperFragmentManager()
        val miroRixFragment = MiroRixFragment()
        val args = Bundle()
        args.putSerializable("extra_music", item)
        miroRixFragment.setArguments(args)

        // Adds the options fragment without a container view and commits the transaction.
        fragmentManager.beginTransaction()
                .add(miroRixFragment, MiroRixFragment.TAG)
                .commitAllowingStateLoss()
    }

    /**
     * Returns a new ItemFactory on each call.
     */
    public override fun createFirstDelegate(): ItemManager {
        return ItemFactory()
    }

    override fun getTrackingName(): String {
        return "All Songs"
    }

    internal class ItemFactory : ItemManager {
        /**
         * Claims any row that is a BaseMusicAdapterItem, including its subclasses.
         */
        override fun handles(item: ListItem): Boolean {
            return item is BaseMusicAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // Each call inflates a new binding into parent, so each holder owns its own views.
            val binding = SwipeItemBinding.inflate(inflater, parent)
            return MusicViewHolder<BaseMusicAdapterItem>(binding, false)
        }
    }

    public companion object
}
