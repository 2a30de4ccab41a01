package storage

import java.io.File

/** Deletes cache files and directories. */
object CacheFiles {

    /** Deletes [file], and everything under it when it is a directory. */
    fun delete(file: File) {
        file.deleteRecursively()
    }
}
