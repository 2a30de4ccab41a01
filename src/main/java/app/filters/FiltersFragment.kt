/*
 * Shows a sort-order drawer with two radio choices and feeds the choice into a FiltersPresenter.
 * On view creation it binds the layout, pads it for system bars and finds the enclosing
 * DrawerLayout. It then wires the radio group to presenter.filters and the icon to toggling the
 * end drawer, while closing the drawer fires presenter.submitFilters. The initial selection comes
 * from the DEFAULT_OPTION argument, followed by one submit, and onDestroyView releases the
 * subscriptions and the drawer listener.
 */
package app.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.LinearRadioBinding
import app.ui.base.InjectedFragment
import app.ui4.KeyboardUtils
import app.ui4.clicks2
import app.ui4.inflateView
import bindingdelegates.viewBinding
import insets.applyInsetter
import player.analytics.Trackable
import com.jakewharton.rxbinding.widget.RxRadioGroup
import rx.Observable
import subscriptions.CompositeDisposable
import viewutils.ViewBindings
import zumba.com.syncplay.R

class FiltersFragment : InjectedFragment(), Trackable {


    private val binding : LinearRadioBinding by viewBinding(FiltersBinder)
    /**
     * Must be set before onViewCreated, which reads its subjects.
     */
    lateinit var presenter: FiltersPresenter

    /**
     * Holds the radio and icon subscriptions; released in onDestroyView.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Removes the listener added in onViewCreated; stays null when no DrawerLayout was found.
     */
    private var drawerCleanup: (() -> Unit)? = null




    override fun getTrackingName(): String = "Sort by"

    override fun isTracked(): Boolean = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.filters_view, container)
    }




    /**
     * Looks the children up in a fixed order and stops at the first absent one, so the thrown
     * message names exactly that view.
     */
    object FiltersBinder : (View) -> LinearRadioBinding {
        override fun invoke(rootView: View): LinearRadioBinding {
            // Id of the first required child that is missing, reported in the exception.
            var missingId = 2131362152
            val filtersClose = ViewBindings.findChildViewById(rootView, 2131362152) as ImageView?
            if (filtersClose != null) {
                missingId = 2131362154
                val filtersRadioGroup = ViewBindings.findChildViewById(rootView, 2131362154) as RadioGroup?
                if (filtersRadioGroup != null) {
                    missingId = 2131362155
                    val radioOne = ViewBindings.findChildViewById(rootView, 2131362155) as RadioButton?
                    if (radioOne != null) {
                        missingId = 2131362156
                        val radioTwo = ViewBindings.findChildViewById(rootView, 2131362156) as RadioButton?
                        if (radioTwo != null) {
                            // The root is cast to LinearLayout, so the layout's root view must be
                            // one.
                            return LinearRadioBinding(rootView as LinearLayout, filtersClose, filtersRadioGroup, radioOne, radioTwo)
                        }
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        // Cleared after running so that a later call cannot remove the listener from the old
        // DrawerLayout a second time.
        drawerCleanup?.invoke()
        drawerCleanup = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Kind 0 pads both top and bottom, since the drawer spans the full height.
        binding.root.applyInsetter(InsetsApplier(0))

        // Without a DrawerLayout ancestor the method returns here, leaving the radio group, the
        // icon, the default selection and the first submit all unwired.
        val drawerLayout = view.parent.findDrawerLayout() ?: return
        val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {

                // Closing the drawer is what applies the choice: the presenter then emits the
                // latest selection.
                presenter.submitFilters.onNext(Unit)
            }

            override fun onDrawerOpened(drawerView: View) {

                activity?.apply {
                    KeyboardUtils.hide(this)
                }
            }
        }
        drawerLayout.addDrawerListener(drawerListener)
        drawerCleanup = { drawerLayout.removeDrawerListener(drawerListener) }


        // The second button's id maps to RECENTLY_ADDED and any other id, including a cleared
        // group, to NAME_A_Z; with radioTwo checked, filters receives
        // SelectedFilters(RECENTLY_ADDED).
        subscriptions.addAll(
                RxRadioGroup.checkedChanges(binding.radioGroup)
                        .asObservable()
                        .map { checkedId ->
                            SelectedFilters(if (checkedId == binding.radioTwo.id) SortBy.RECENTLY_ADDED else SortBy.NAME_A_Z)
                        }
                        .subscribe(presenter.filters),
                binding.icon.clicks2().subscribe {when{
                    // The icon toggles the end-side drawer.
                    drawerLayout.isDrawerOpen(GravityCompat.END) -> drawerLayout.closeDrawer(GravityCompat.END)
                    else -> drawerLayout.openDrawer(GravityCompat.END)
                } }
        )


         // DEFAULT_OPTION must be supplied, since a missing value fails the cast to non-null
         // SortBy. Checking a button here goes through the radio subscription above, so filters
         // holds the default before the submit below.
         when(arguments?.getSerializable("DEFAULT_OPTION") as SortBy){

             SortBy.NAME_A_Z ->  binding.radioOne.isChecked = true
             SortBy.RECENTLY_ADDED ->   binding.radioTwo.isChecked = true

        }
        // Publishes the default once, without waiting for the drawer to close.
        presenter.submitFilters.onNext(Unit)

    }

    companion object {

        // Walks up the view hierarchy to the nearest DrawerLayout.
        fun ViewParent?.findDrawerLayout(): DrawerLayout? {
            // Recursion ends at the first DrawerLayout or at the top of the hierarchy, where the
            // parent is null.
            when {
                this == null -> return null
                this as? DrawerLayout != null -> return  this  as? DrawerLayout

                else -> return this.parent?.findDrawerLayout()
            }
        }
    }



}
