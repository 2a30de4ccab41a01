package databinding

/** The web view screen's binding under the first commit's name (WebViewActivity). */
typealias ActivityWebviewBinding = zumba.com.syncplay.databinding.ActivityWebviewBinding
