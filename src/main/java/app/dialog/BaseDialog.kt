/*
 * Provides a shared dialog shell that subclasses fill in. onCreateView inflates dialog_base, and
 * onViewCreated then binds its views, shows or hides the background image, left button and footer,
 * and sets the title, message, button texts and optional image from subclass overrides. It then
 * hands the binding to populateContent and wires both buttons and the container to click handlers.
 * Those click subscriptions go into disposables, which onDestroyView clears, so they last only as
 * long as the view; every dialog is tracked under its class's simple name.
 */
package app.dialog

import player.analytics.Analytics
import player.analytics.Trackable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import qualarel.com.zumbacommons.extensions.addTo
import bindingutils.ViewLookup
import common.AppDialogFragment
import views.clicks
import views.hide
import views.setHidden
import app.viewbinding.viewBinding
import databinding.DialogBaseBinding
import databinding.DialogOverlayBinding
import dialogs.SingleButtonDialog
import promo.PromoDialog
import rxutil.SubscriptionGroup
import zumba.com.syncplay.R

/**
 * Subclasses must supply getTitle, getMessage and populateContent; every other overridable member
 * has a default.
 */
abstract class BaseDialog : AppDialogFragment(), Trackable {

    override fun getTrackingName(): String = this::class.java.simpleName
    final override fun isTracked(): Boolean = true
    open val imageResId: Int? get() = null
    /**
     * Defaults to true only for PromoDialog instances, so promo dialogs unhide the background
     * image container without overriding this.
     */
    open val isBackgroundImage: Boolean get() = this is PromoDialog
    open val leftButtonText: String? get() = null
    open val rightButtonText: String? get() = null

    // Binds the dialog_base layout; fails with the name of the first missing view.
    private val binding: DialogBaseBinding by viewBinding { view ->
        var id = 2131361896
        val baseDialogBgImage = ViewLookup.findChildViewById<FrameLayout>(view, id)
        if (baseDialogBgImage != null) {
            val root = view as FrameLayout
            id = 2131361898
            val baseDialogFooterText = ViewLookup.findChildViewById<TextView>(view, id)
            if (baseDialogFooterText != null) {
                id = 2131361899
                val baseDialogImage = ViewLookup.findChildViewById<ImageView>(view, id)
                if (baseDialogImage != null) {
                    id = 2131361900
                    val baseDialogLeftBtn = ViewLookup.findChildViewById<TextView>(view, id)
                    if (baseDialogLeftBtn != null) {
                        id = 2131361901
                        val baseDialogLeftBtnContainer = ViewLookup.findChildViewById<LinearLayout>(view, id)
                        if (baseDialogLeftBtnContainer != null) {
                            id = 2131361902
                            val baseDialogRightBtn = ViewLookup.findChildViewById<TextView>(view, id)
                            if (baseDialogRightBtn != null) {
                                id = 2131361903
                                val baseDialogTitle = ViewLookup.findChildViewById<TextView>(view, id)
                                if (baseDialogTitle != null) {
                                    id = 2131361904
                                    val baseDialogMessage = ViewLookup.findChildViewById<TextView>(view, id)
                                    if (baseDialogMessage != null) {
                                        id = 2131362321
                                        if (ViewLookup.findChildViewById<LinearLayout>(view, id) != null) {
                                            id = 2131362547
                                            val overlay = ViewLookup.findChildViewById<View>(view, id)
                                            if (overlay != null) {
                                                // The overlay FrameLayout is both the root and the
                                                // single view of its own DialogOverlayBinding.
                                                val overlayLayout = overlay as FrameLayout
                                                val overlayBinding = DialogOverlayBinding(overlayLayout, overlayLayout)
                                                // root fills two slots of DialogBaseBinding.
                                                return@viewBinding DialogBaseBinding(root, baseDialogBgImage, root,
                                                        baseDialogFooterText, baseDialogImage, baseDialogLeftBtn,
                                                        baseDialogLeftBtnContainer, baseDialogRightBtn, baseDialogTitle,
                                                        baseDialogMessage, overlayBinding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the last tried id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Collects the click subscriptions made in onViewCreated so they can be dropped together when
     * the view is destroyed.
     */
    @JvmField val disposables = SubscriptionGroup()
    @JvmField var analytics: Analytics? = null

    abstract fun getTitle(): String?
    abstract fun getMessage(): String?

    open fun onLeftButtonClick() {}
    open fun onRightButtonClick() {}

    /**
     * Defaults to false only for SingleButtonDialog instances, which makes onViewCreated hide the
     * left button container.
     */
    open val hasLeftButton: Boolean get() = this !is SingleButtonDialog

    abstract fun populateContent(binding: DialogBaseBinding)

    /**
     * Final, so every subclass uses the dialog_base layout that the binding lookup expects.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_base, container, false)
    }

    /**
     * Clearing here ends the click subscriptions of the old view, so a recreated view starts with
     * only its own handlers.
     */
    override fun onDestroyView() {
        this.disposables.clear()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogBinding = binding
        super.onViewCreated(view, savedInstanceState)
        // The container click filter reads isCancelable on each tap, so a subclass that changes it
        // later, for example in populateContent, controls whether container taps dismiss.
        isCancelable = true

        // The background container is only ever unhidden here; when isBackgroundImage is false it
        // keeps the visibility the layout gives it.
        if (isBackgroundImage) {
            setHidden(3, dialogBinding.baseDialogBgImage, false)
        }
        if (!hasLeftButton) {
            hide(dialogBinding.baseDialogLeftBtnContainer)
        }
        // The footer is unhidden for every dialog but its text is cleared below, so it shows empty
        // unless populateContent sets it.
        setHidden(2, dialogBinding.baseDialogFooterText, false)

        with(binding) {
            this.baseDialogRightBtn.text = rightButtonText
            this.baseDialogLeftBtn.text = leftButtonText
            this.baseDialogMessage.text = getMessage()
            this.baseDialogTitle.text = getTitle()
            // With no image id the image view keeps whatever the layout gives it.
            imageResId?.let {
                this.baseDialogImage.setImageResource(it)
            }
            baseDialogFooterText.text = null
        }

        // Runs after the defaults above, so anything the subclass sets here replaces the title,
        // message, button texts or footer text.
        populateContent(dialogBinding)

        clicks(dialogBinding.baseDialogLeftBtn).subscribe {
            onLeftButtonClick()
        }.addTo(disposables)
        clicks(dialogBinding.baseDialogRightBtn).subscribe {
            onRightButtonClick()
        }.addTo(disposables)
        // Container taps dismiss only while isCancelable is true at the moment of the click.
        clicks(dialogBinding.baseDialogContainer).filter { isCancelable }.subscribe {
            dismiss()
        }.addTo(disposables)
    }
}
