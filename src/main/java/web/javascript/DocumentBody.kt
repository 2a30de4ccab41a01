/*
 * Gives a shared JsObject whose scripts run against the page's document.body.
 */
package web.javascript

class DocumentBody(
    objectName: String
) : JsObject(
    objectName = objectName
) {
    companion object {
        @JvmField
        val DOCUMENT_BODY: DocumentBody = DocumentBody("document.body")
    }
}
