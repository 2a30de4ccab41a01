/*
 * Binds the fourteen views of the settings screen by resource id. bind looks up each id under the
 * given root in IDS order and throws at the first one it cannot find. It then hands the filled
 * array to the private constructor, which casts each slot to its field's view type. The array
 * index is the only link between an id and its field, so IDS and the constructor must keep the
 * same order.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

/**
 * The views of the settings screen (layout fragment_settings): the back button, the scrolling
 * list of rows (quick tips, FAQ, guidelines, Facebook, feedback, terms, privacy, third-party
 * licences, sign out, install update) and the user name and version labels.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull public final ViewGroup root;
    @NonNull public final ScrollView settingsScrollView;
    @NonNull public final ImageView settingsBack;
    @NonNull public final TextView settingsUsername;
    @NonNull public final TextView settingsVersion;
    @NonNull public final TextView settingsQuickTips;
    @NonNull public final TextView settingsFaq;
    @NonNull public final TextView settingsGuidelines;
    @NonNull public final TextView settingsSyncFacebook;
    @NonNull public final TextView settingsLeaveFeedback;
    @NonNull public final TextView settingsTerms;
    @NonNull public final TextView settingsPrivacy;
    @NonNull public final TextView settingsThirdParty;
    @NonNull public final TextView settingsSignOut;
    @NonNull public final TextView settingsUpdate;

    /**
     * views must come from bind, where slot i holds the view for IDS[i]; for example, views[4] is
     * the view for settings_quick_tips and becomes settingsQuickTips. A view of another type in a
     * slot fails its cast with ClassCastException.
     */
    private FragmentSettingsBinding(@NonNull ViewGroup root, @NonNull View[] views) {
        this.root = root;
        this.settingsScrollView = (ScrollView) views[0];
        this.settingsBack = (ImageView) views[1];
        this.settingsUsername = (TextView) views[2];
        this.settingsVersion = (TextView) views[3];
        this.settingsQuickTips = (TextView) views[4];
        this.settingsFaq = (TextView) views[5];
        this.settingsGuidelines = (TextView) views[6];
        this.settingsSyncFacebook = (TextView) views[7];
        this.settingsLeaveFeedback = (TextView) views[8];
        this.settingsTerms = (TextView) views[9];
        this.settingsPrivacy = (TextView) views[10];
        this.settingsThirdParty = (TextView) views[11];
        this.settingsSignOut = (TextView) views[12];
        this.settingsUpdate = (TextView) views[13];
    }

    /**
     * These fourteen ids line up by index with the constructor's casts, so adding a view means
     * adding its id here and its cast there at the same index.
     */
    private static final int[] IDS = {
            R.id.settings_scroll_view, R.id.settings_back, R.id.settings_username, R.id.settings_version,
            R.id.settings_quick_tips, R.id.settings_faq, R.id.settings_guidelines, R.id.settings_sync_facebook,
            R.id.settings_leave_feedback, R.id.settings_terms, R.id.settings_privacy, R.id.settings_third_party,
            R.id.settings_sign_out, R.id.settings_update};

    /** Binds the views found under rootView; a missing one fails with its resource name. */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            // findChildViewById searches the children of rootView and their descendants, so
            // rootView itself is never matched.
            views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(IDS[i]));
            }
        }
        // This line is reached only when every id was found, and findChildViewById finds nothing
        // under a root that is not a ViewGroup, so this cast holds.
        return new FragmentSettingsBinding((ViewGroup) rootView, views);
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
