/*
 * A downloadable song, identified only by its musicId string.
 */
package app.velvetec

interface DownloadableSong {
    val musicId: String
}
