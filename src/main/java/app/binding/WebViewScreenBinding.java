/*
 * Plain holder for a screen whose RelativeLayout root contains a Toolbar, a WebView and a
 * ProgressBar; callers construct it with views they already have, in the constructor's order, and
 * getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class WebViewScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public WebViewScreenBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Toolbar toolbar,
            @NonNull WebView webView,
            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
