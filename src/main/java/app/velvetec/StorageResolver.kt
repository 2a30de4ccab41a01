/*
 * Maps a path to a nullable Uri and checks whether a file exists there.
 */
package app.velvetec

import android.net.Uri

interface StorageResolver {
    fun getFileUri(path: String): Uri?
    fun hasFile(path: String): Boolean
}
