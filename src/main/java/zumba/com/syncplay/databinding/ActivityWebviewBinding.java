/*
 * Holds the web page screen's toolbar, web view and progress bar, each looked up by id once in the
 * private constructor. inflate creates the layout detached from any parent, and getRoot hands back
 * its root for the caller to attach.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/** The in-app web page (layout activity_webview): toolbar, web view and loading progress. */
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar activityWebviewToolbar;
    @NonNull public final WebView activityWebviewWebview;
    @NonNull public final ProgressBar activityWebviewProgress;

    private ActivityWebviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.activityWebviewToolbar = rootView.findViewById(R.id.activity_webview_toolbar);
        this.activityWebviewWebview = rootView.findViewById(R.id.activity_webview_webview);
        this.activityWebviewProgress = rootView.findViewById(R.id.activity_webview_progress);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the inflated root has no parent and no
        // parent-derived layout params until the caller places it.
        return new ActivityWebviewBinding(inflater.inflate(R.layout.activity_webview, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
