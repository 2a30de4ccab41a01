package databinding

/** The web view screen's binding under the name used by WebViewActivity. */
typealias ActivityWebviewBinding = zumba.com.syncplay.databinding.ActivityWebviewBinding
