/*
 * Builds JavaScript statements as strings and runs them in a WebView via evaluateJavascript,
 * handing the result string to an optional Kotlin callback. Property assignments and function
 * calls share one Triple of name, value-or-arguments text and callback, so buildFunctionCall's
 * output feeds callFunction. Values are spliced in verbatim and must already be valid JavaScript.
 */
package web.javascript

import android.webkit.ValueCallback
import android.webkit.WebView
import web.javascript.PdfViewerApplication.Companion.PDF_VIEWER_APPLICATION

fun WebView.setPdfViewerProperty(property: Triple<String, String, ((String) -> Unit)?>) {
    val (propertyName, propertyValue, callback) = property
    // For example, ("page", "3", null) gives "page = 3;", which runOnObject turns into
    // "PDFViewerApplication.page = 3;".
    val jsCode = "${propertyName} = ${propertyValue};"

    runOnObject(
        jsCode = jsCode,
        jsObject = PDF_VIEWER_APPLICATION,
        callback = callback
    )
}

fun WebView.setProperty(
    property: Triple<String, String, ((String) -> Unit)?>
) {
    val (propertyName, propertyValue, callback) = property
    val jsCode = "${propertyName} = ${propertyValue};"

    // A null callback becomes a null ValueCallback, so the evaluation result is discarded.
    evaluateJavascript(
        jsCode,
        callback?.let { ValueCallback<String> { result ->
            callback(result)
        } }
    )
}

fun WebView.runOnObject(
    jsCode: String,
    jsObject: JsObject,
    callback: ((String) -> Unit)? = null
) {
    evaluateJavascript(
        "${jsObject.objectName}.${jsCode}", // e.g. person.name
        callback?.let { ValueCallback<String> {
            callback(it)
        } }
    )
}

/**
 * Builds a function call from this function name, its arguments joined by ", "
 * and an optional result callback.
 */
fun String.buildFunctionCall(
    args: Array<Any>,
    resultCallback: ((String) -> Unit)?
): Triple<String, String, ((String) -> Unit)?> {
    // Arguments are turned into text with toString, so strings must already carry quotes: [1,
    // "'a'"] joins to 1, 'a'.
    val argsJoined: String = args.joinToString(", ") { it.toString() }
    return Triple(first = this, second = argsJoined, third = resultCallback)
}

/**
 * Calls the given function with its arguments in the web view,
 * e.g. a triple built by [buildFunctionCall].
 */
fun WebView.callFunction(
    function: Triple<String, String, ((String) -> Unit)?>
) {
    val functionName: String = function.first
    val argsSeparatedByCommas: String = function.second
    val jsCode = "${functionName}($argsSeparatedByCommas);"
    val callback: ((String) -> Unit)? = function.third

    evaluateJavascript(
        jsCode,
        callback?.let { ValueCallback<String> { result ->
            callback(result)
        } }
    )
}

fun String.toTemplateLiteral(): String {
    // Wraps the text in backticks so it can be passed as a JavaScript string value or argument.
    return "`$this`"
}
