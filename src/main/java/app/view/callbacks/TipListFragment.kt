/*
 * Shows a list of quick tips under a titled toolbar and opens the chosen tip in SingleTipActivity.
 * onViewCreated pads the toolbar for the system bars and subscribes to clicks on three tip rows,
 * each calling openTip with its own Tip value. All the subscriptions go into one
 * CompositeSubscription, which onDestroyView clears.
 */
package app.view.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.viewBinding
import app.playlist.ToolbarBuilder
import app.playlist.ToolbarConfig
import app.ui.base.BaseFragment
import app.ui4.clicks
import app.ui4.inflateView
import dev.chrisbanes.insetter.applyInsetter
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import app.binding.ToolbarBinding
import zumba.com.syncplay.view.quicktips.SingleTipActivity

class TipListFragment : BaseFragment() {

    private val disposables = CompositeSubscription()

    private val binding by viewBinding(TipListBinder)
    /**
     * Bound lazily from requireView(), so it must not be read before onCreateView has returned a
     * view.
     */
    private val baseBinding by lazy { ToolbarBinding.bind(requireView()) }

    override fun createToolbarBuilder() =
            ToolbarBuilder(ToolbarConfig { title(R.string.quick_tips) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflateView(R.layout.fragment_tip_list, container)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes the click listeners but leaves the composite usable, so the next
        // created view can add new subscriptions.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        baseBinding.baseToolbar.applyInsetter {
            type(statusBars = true, navigationBars = true) {
                padding(top = true, horizontal = true)
            }
        }

        disposables.addAll(
                binding.tipListCreatePlaylist.clicks().subscribe { openTip(Tip.CREATE_PLAYLIST) },
                binding.tipListOffline.clicks().subscribe { openTip(Tip.OFFLINE) },
                binding.tipListTrim.clicks().subscribe { openTip(Tip.TRIM) }
        )
    }

    fun openTip(tip: Tip) {
        val intent = Intent(requireActivity(), SingleTipActivity::class.java)
        // The tip is passed under the "extra_tip" key, so the receiving activity has to read that
        // same key.
        intent.putExtra("extra_tip", tip)
        requireActivity().startActivity(intent)
    }

    companion object
}
