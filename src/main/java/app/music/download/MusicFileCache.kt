/*
 * Finds and deletes downloaded music files kept in an internal and an external directory taken
 * from MusicStorageSettings, and announces each successful deletion on a subject. Paths are built
 * by appending the music id, or its temp name, directly to the directory string, so both directory
 * settings must already end with a separator. Lookups prefer the external copy, while deletions
 * try the internal copy first.
 */
package app.music.download

import android.net.Uri
import app.velvetec.MusicStorageSettings
import app.velvetec.PermissionChecker
import app.velvetec.StorageResolver
import io.reactivex.subjects.PublishSubject
import java.io.File

class MusicFileCache(
    val settings: MusicStorageSettings,
    val permissionChecker: PermissionChecker,
) : StorageResolver {
    /**
     * Emits the music id after hasFile deletes at least one file. removedEvents is this same
     * subject.
     */
    val removedSubject: PublishSubject<String> = PublishSubject.create()
    val removedEvents: PublishSubject<String> = removedSubject

    override fun getFileUri(
        musicId: String,
    ): Uri? {
        val internalPath = File(
            settings.internalMusicDir + musicId,
        ).takeIf { it.isFile }
        val externalPath = File(
            settings.externalMusicDir + musicId,
        ).takeIf { it.isFile }
        return when {
            // The external copy wins when both exist and are non-empty. Zero-length files are
            // treated as absent.
            externalPath != null && externalPath.length() > 0 -> Uri.fromFile(externalPath)
            internalPath != null && internalPath.length() > 0 -> Uri.fromFile(internalPath)
            else -> null
        }
    }

    /**
     * Removes the stored copies for musicId. The internal file goes first, the external file only
     * if that delete failed, then the temp-name copies. Returns true if any delete succeeded. For
     * example, with both internal and external present, the internal file is deleted, the external
     * one is kept, and the result is true.
     */
    override fun hasFile(
        musicId: String,
    ): Boolean {
        val fileName = settings.internalMusicDir + musicId
        val fileNameExternal = settings.externalMusicDir + musicId
        val file = File(fileName).takeIf { it.exists() && it.isFile }
        var deletedCorrectly = file?.delete() ?: false
        val externalFile =
            File(fileNameExternal).takeIf { it.exists() && it.isFile }
        if (!deletedCorrectly) {
            deletedCorrectly = externalFile?.delete() ?: false
        }
        // also remove the file stored under the derived name
        val deletedTempFile = deleteFiles(musicId)
        val result = deletedCorrectly || deletedTempFile
        if (result) {
            removedSubject.onNext(musicId)
        }
        return result
    }


    /**
     * Applies the same internal-then-external order to the files named by
     * MusicStorageSettings.toTempName(musicId).
     */
    fun deleteFiles(musicId: String): Boolean {
        val fileName =
            settings.internalMusicDir + MusicStorageSettings.toTempName(musicId)
        val fileNameExternal =
            settings.externalMusicDir + MusicStorageSettings.toTempName(musicId)
        val file = File(fileName).takeIf { it.exists() && it.isFile }
        if (file?.delete() == true) {
            return true
        }
        val externalFile = File(fileNameExternal).takeIf { it.exists() && it.isFile }
        return externalFile?.delete() ?: false
    }
}
