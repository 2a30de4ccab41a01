package web.javascript

/**
 * Used for web view scripting, by running js code on js objects using [WebView.runOnObject].<br>
 *
 * [PdfViewerApplication] is an object with properties, we can do:<br>
 * [WebView.setPdfViewerProperty] to set values on it.
 */
open class JsObject(@JvmField val objectName: String)
