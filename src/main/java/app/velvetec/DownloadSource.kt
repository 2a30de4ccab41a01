/*
 * Pairs a download's id string with its url string.
 */
package app.velvetec

interface DownloadSource {
    val id: String
    val url: String
}
