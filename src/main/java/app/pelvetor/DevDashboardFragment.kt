/*
 * Shows the presenter's feature flags as a list of switch rows. The view is inflated from the
 * feature layout and padded by the status and navigation bar insets. It is then given a linear
 * layout and an adapter whose only item manager turns each FeatureItem into a switch row.
 */
package app.pelvetor

import app.adapter.managed.ManagerListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.viewbinding.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import app.list.ItemManager
import app.list.ListItem
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentFeatureBinding
import app.binding.SwitchRowBinding
import zumba.com.syncplay.shared.MyLinearLayoutManager

class DevDashboardFragment : BaseFragment() {

    /**
     * Read in onViewCreated, so it must be set before the view is created; reading an unset
     * lateinit throws.
     */
    @Inject
    internal lateinit var devDashboardPresenter: DevDashboardPresenter

    /**
     * Binds lazily to the inflated root, so it is only usable from onViewCreated onward.
     */
    private val binding: FragmentFeatureBinding by viewBinding(FragmentFeatureBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feature, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetter(ApplyInsetsAction())
        binding.list.layoutManager = MyLinearLayoutManager(requireContext())
        binding.list.adapter = ManagerListAdapter(listOf(FeatureManager())).apply {
            setItems(devDashboardPresenter.items)
        }
    }

    private class FeatureManager : ItemManager {
        /**
         * Only FeatureItem entries are handled; the adapter has no manager for any other item
         * type.
         */
        override fun handles(item: ListItem) = item is FeatureItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            val rootView = inflater.inflate(R.layout.item_switch, parent, false)
            return FeatureViewHolder(SwitchRowBinding.bind(rootView))
        }
    }

    companion object
}
