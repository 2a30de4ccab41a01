/*
 * Shows a playlist's music entries in an editable list, using the presenter and the row delegates
 * that EditPlaylistMediaFragment works with. One delegate builds rows for MusicListItem by finding
 * each child view by id and assembling the binding objects by hand. The other delegate renders
 * HeaderAdapterItem rows. Each delegate claims the items its handles check accepts.
 */
package app.music

import androidx.viewbinding.ViewBindings
import app.list.ItemManager
import app.list.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FrameSlotBinding
import databinding.InfoBinding
import app.binding.LinearImageTextBinding
import app.binding.LinearInfoBinding
import app.binding.LinearPairBinding
import app.binding.TextPairBinding
import app.playlist.media.EditPlaylistMediaFragment
import app.playlist.media.HeaderAdapterItem
import app.playlist.media.HeaderViewHolder
import zumba.com.syncplay.api.model.Music

class MusicListFragment : EditPlaylistMediaFragment<Music>() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: MusicPresenter

    /**
     * Builds a new list of new delegate instances on every read.
     */
    override val mediaItems: List<ItemManager>
        get() = listOf(
            MusicItemDelegate(),
            LoadingItemDelegate()
    )

    class MusicItemDelegate : ItemManager {

        override fun handles(item: ListItem) = item is MusicListItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // Inflated without attaching to the parent, so the list attaches the row itself.
            val view = inflater.inflate(2131558551, parent, false)
            // Each lookup is scoped to its container: info children are searched inside infoView
            // and pair children inside pairView. Any view that is not found throws at once.
            val infoView = ViewBindings.findChildViewById<View>(view, 2131362698) ?: throw missingView(view, 2131362698)
            val firstText = ViewBindings.findChildViewById<TextView>(infoView, 2131362700) ?: throw missingView(infoView, 2131362700)
            val icon = ViewBindings.findChildViewById<ImageView>(infoView, 2131362701) ?: throw missingView(infoView, 2131362701)
            // The same LinearLayout is passed to the binding twice, once as its root and once as a
            // child field.
            val infoLayout = infoView as LinearLayout
            val secondText = ViewBindings.findChildViewById<TextView>(infoView, 2131362703) ?: throw missingView(infoView, 2131362703)
            val extraView = ViewBindings.findChildViewById<View>(infoView, 2131362748) ?: throw missingView(infoView, 2131362748)
            val infoBinding = LinearInfoBinding(infoLayout, firstText, icon, infoLayout, secondText,
                    InfoBinding.bind(extraView))
            val pairView = ViewBindings.findChildViewById<View>(view, 2131362699) ?: throw missingView(view, 2131362699)
            val pairLayout = pairView as LinearLayout
            val pairFirstText = ViewBindings.findChildViewById<TextView>(pairView, 2131362704) ?: throw missingView(pairView, 2131362704)
            val pairSecondText = ViewBindings.findChildViewById<TextView>(pairView, 2131362705) ?: throw missingView(pairView, 2131362705)
            val pairBinding = LinearPairBinding(pairLayout, pairLayout, pairFirstText, pairSecondText)
            // The inflated root must be a FrameLayout, or this cast throws.
            val binding = FrameSlotBinding(view as FrameLayout, infoBinding, pairBinding)
            return MusicItemBinder(binding, 0)
        }

        // Only builds the exception, leaving the throw to the caller; the message uses the
        // resource name, so an id with no resource would throw from getResourceName instead.
        private fun missingView(root: View, id: Int) =
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    }

    class LoadingItemDelegate : ItemManager {

        /**
         * Claims HeaderAdapterItem rows and renders them with a HeaderViewHolder over a freshly
         * inflated TextPairBinding.
         */
        override fun handles(item: ListItem) = item is HeaderAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                HeaderViewHolder(TextPairBinding.inflate(inflater, parent))

    }
}
