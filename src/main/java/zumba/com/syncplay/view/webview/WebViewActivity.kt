/*
 * Opens the URL from the "extra_url" intent extra in a WebView under a toolbar. The toolbar is
 * titled with the "extra_name" extra, or with a string resource when that extra is absent.
 * JavaScript and zoom are enabled, and file URLs get no cross-file or cross-origin access. Page
 * progress is handled by ProgressWebViewClient, which receives this activity and its progressBar.
 * Back steps through the page history before leaving, and the up arrow finishes at once.
 */
package zumba.com.syncplay.view.webview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.widget.ProgressBar
import insets.applyInsets
import databinding.ActivityWebviewBinding
import webview.ProgressWebViewClient
import zumba.com.syncplay.R

class WebViewActivity : AppCompatActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebviewBinding.inflate(layoutInflater) }
	/**
	 * Assigned in onCreate; onBackPressed reads it.
	 */
	private lateinit var webView: WebView

	/** Shown while a page loads (ProgressWebViewClient). */
	val progressBar: ProgressBar
		get() = binding.activityWebviewProgress

	/**
	 * Null when the intent has no name extra, which selects the fallback title.
	 */
	private var título: String? = null

	/**
	 * While the WebView has history, back returns to the previous page instead of closing the
	 * screen.
	 */
	override fun onBackPressed() {

		if (webView.canGoBack()) {

			webView.goBack()

		} else {

			super.onBackPressed()

		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {

		// Reading binding forces the lazy inflation before super.onCreate.
		binding
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.activityWebviewToolbar.applyInsets { toolbar, insets ->
			toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
		}

		binding.activityWebviewWebview.applyInsets { view, insets ->
			// Bottom padding from the gesture insets keeps the page clear of the gesture area.
			view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom)
		}
		webView = binding.activityWebviewWebview
		// checkNotNull throws IllegalStateException when no URL is passed.
		val url = checkNotNull(intent.getStringExtra("extra_url"))
		título = intent.getStringExtra("extra_name")
		setSupportActionBar(binding.activityWebviewToolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			title = título ?: resources.getString(R.string.video_turbo)

		}

		webView.settings.let {
			it.javaScriptEnabled = true
			it.javaScriptCanOpenWindowsAutomatically = true
			it.setSupportZoom(true)
			// Pages loaded from file URLs cannot read other files or other origins.
			it.allowFileAccessFromFileURLs = false
			it.allowUniversalAccessFromFileURLs = false

		}

		webView.webChromeClient = WebChromeClient()
		webView.webViewClient = ProgressWebViewClient(this)
		webView.loadUrl(url)

	}

	/**
	 * The condition is inverted against PdfViewerActivity, but the behaviour matches: the up arrow
	 * finishes the activity.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		if (item.itemId != android.R.id.home) {

			super.onOptionsItemSelected(item)

		} else {
			finish()
			true

		}
}
