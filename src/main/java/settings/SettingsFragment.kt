/*
 * Runs the modal settings screen. On view creation it pads the toolbar and scroll view for window
 * insets and starts a circular reveal, but only on first creation. It fills in the username and
 * version rows and sends each row's click stream to a handler object built with this fragment. It
 * reads the injected `host`, `analytics` and `presenter`, so they must be set before
 * `onViewCreated` runs. Every subscription goes into one group, which `onDestroyView` clears.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.audiosession.ActionFunction as FacebookAction
import app.binding.FragmentSettingsBinding
import app.binding.ToolbarBinding
import app.cache.callbacks.ActionFunction as FaqAction
import app.cache.functions.ErrorAction
import app.cache.callbacks.EditPlaylistActionFunction
import app.cache.callbacks.ResultFunction
import app.cache.callbacks.SwitchFunction
import app.handlers.ActionHandlerFunction
import app.handlers.ActivityFunction
import app.search.CircularRevealHelper
import app.search.RevealCorner
import app.search.RevealRunnable
import app.toolbar.ToolbarBuilder
import app.toolbar.ToolbarConfig
import app.ui.base.BaseFragment
import app.ui.main.AppUpdateClickListener
import app.ui.main.NavigationController
import app.views.clicks
import app.views.inflateView
import app.views.setVisible
import app.views.visibility
import app.user.UiActionHandler
import app.delegates.viewBinding
import app.insets.applyInsets
import insets.bottom
import insets.top
import javax.inject.Inject
import player.analytics.Analytics
import app.player.ui.WebLauncher
import app.reactive.SubscriptionGroup
import zumba.com.syncplay.R
import zumba.com.syncplay.view.main.MainActivity

class SettingsFragment : BaseFragment() {

    val binding by viewBinding(FragmentSettingsBinding::bind)
    override fun isModal() = true
    /**
     * Bound to the same root as `binding`, so the toolbar views sit inside the `fragment_settings`
     * layout. Being lazy, it binds on first use in `onViewCreated`.
     */
    private val baseBinding by lazy { ToolbarBinding.bind(binding.root) }
    @Inject lateinit var host: NavigationController
    /** The navigation of the main screen ([host]), under the name the dev dashboard's opener reads. */
    val navController: NavigationController get() = host
    /**
     * Assigned in `onViewCreated`. As a `lateinit` property, it must not be read before then,
     * including by `usesWrapperToolbar` and the back button's click.
     */
    lateinit var revealAnimator: CircularRevealHelper
    /**
     * Holds every subscription made in `onViewCreated`, so that `onDestroyView` can release them
     * all at once.
     */
    private val disposables = SubscriptionGroup()
    override fun getTrackingName() = "Settings"
    @Inject lateinit var analytics: Analytics

    /** The screen's analytics ([analytics]), in call form. */
    fun analytics(): Analytics = analytics
    @Inject lateinit var presenter: SettingsPresenter

    override fun createToolbarBuilder() = ToolbarBuilder(ToolbarConfig(SwitchFunction(this, 2)))

    override fun usesWrapperToolbar(): Boolean
    {
        // Hides the reveal each time this is asked, before answering true.
        revealAnimator.hide()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflateView(R.layout.fragment_settings, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The top inset goes to the toolbar and the bottom inset to the scroll view, so the first
        // and last content clear the system bars.
        baseBinding.baseToolbar.applyInsets { toolbar, insets ->
            toolbar.updatePadding(top = insets.top)
        }
        binding.settingsScrollView.applyInsets { scrollView, insets ->
            scrollView.updatePadding(bottom = insets.bottom)
        }

        // The back button starts hidden. A click on it only hides the reveal.
        binding.settingsBack.setVisible(false)
        binding.settingsBack.setOnClickListener { revealAnimator.hide() }
        // Must be assigned before the post below and before any click can call `hide()` on it.
        revealAnimator = CircularRevealHelper(childFragmentManager, binding.root, RevealCorner.TOP_LEFT)
        // Reveal only on first creation, not after a state restore
        if (savedInstanceState == null)
        {
            // Posted so the reveal starts after the root has been through layout.
            binding.root.post(RevealRunnable(revealAnimator))
        }

        analytics.trackScreen(Analytics.AnalyticsScreen.SETTINGS, "open_settings_screen")

        // Formats the fixed version literal into the `app_version` string resource.
        binding.settingsVersion.text = String.format(getString(R.string.app_version), "1.2.18")
        // The version row opens the dev dashboard of feature flags.
        binding.settingsVersion.setOnClickListener(NavigateClickListener(this))

        // The username row is shown only once a name arrives. If the presenter emits nothing, for
        // example because every name was blank, the row stays as laid out.
        val usernameSubscription = presenter.userName
                .doOnNext { binding.settingsUsername.setVisible(true) }
                .subscribe { username -> binding.settingsUsername.text = username }

        // Each click builds a fresh handler from this fragment and an index number, then invokes
        // it with the click value.
        val helpSubscription = binding.settingsQuickTips.clicks()
                .subscribe { UiActionHandler(this, 1).invoke(it) }

        val faqSubscription = binding.settingsFaq.clicks()
                .subscribe { FaqAction(this, 3).invoke(it) }

        val termsSubscription = binding.settingsGuidelines.clicks()
                .subscribe { ResultFunction(this, 2).invoke(it) }

        val facebookSubscription = binding.settingsSyncFacebook.clicks()
                .subscribe { FacebookAction(this, 3).invoke(it) }

        val feedbackSubscription = binding.settingsLeaveFeedback.clicks()
                .subscribe { ActivityFunction(this, 2).invoke(it) }

        val policySubscription = binding.settingsTerms.clicks()
                .subscribe { ActionHandlerFunction(this, 1).invoke(it) }

        val cookiesSubscription = binding.settingsPrivacy.clicks()
                .subscribe { HomeContentMapper(this, 0).invoke(it) }

        val licensesSubscription = binding.settingsThirdParty.clicks()
                .subscribe {
                    // The event is logged first, then the bundled licences page is opened in the
                    // web launcher.
                    analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "third_party_licenses")
                    // The licences page ships in the app's assets.
                    WebLauncher.open(requireContext(), "file:///android_asset/third_party_licences.html", getString(R.string.third_party_licences))
                }

        val logoutSubscription = binding.settingsSignOut.clicks()
                .subscribe { EditPlaylistActionFunction(this, 1).invoke(it) }

        // The update row shows or hides from the presenter's single Boolean, and `ErrorAction`
        // receives any error from that Single.
        val updateVisibilitySubscription = presenter.updateAvailable
                .subscribe(binding.settingsUpdate.visibility(), ErrorAction)

        val updateClickSubscription = binding.settingsUpdate.clicks()
                .subscribe {
                    analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "install_new_version")
                    // The host activity is cast to `MainActivity`. Any other host would throw
                    // `ClassCastException` on this click.
                    AppUpdateClickListener(requireActivity() as MainActivity).onClick(binding.settingsUpdate)
                }

        // Any subscription left out of this group would not be released in `onDestroyView`.
        disposables.addAll(
                usernameSubscription,
                helpSubscription,
                faqSubscription,
                termsSubscription,
                facebookSubscription,
                feedbackSubscription,
                policySubscription,
                cookiesSubscription,
                licensesSubscription,
                logoutSubscription,
                updateVisibilitySubscription,
                updateClickSubscription
        )
    }

    override fun onDestroyView()
    {
        // Cleared before the superclass call, so no subscriber writes to the binding's views after
        // the view goes away.
        disposables.clear()
        super.onDestroyView()
    }

    companion object
}
