/*
 * Holds the external and internal storage roots and derives the syncmusic folder under each one.
 * Equality and hashing depend on both roots only.
 */
package app.velvetec

class MusicStorageSettings(
        @JvmField val externalStorageDirectory: String?,
        @JvmField val internalStorageDirectory: String
) {
    val internalMusicDir: String
        get() = "$internalStorageDirectory/syncmusic/"

    /**
     * With a null external root the path still forms, starting with the text null.
     */
    val externalMusicDir: String
        get() = "$externalStorageDirectory/syncmusic/"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is MusicStorageSettings) {
            if (externalStorageDirectory == other.externalStorageDirectory &&
                    internalStorageDirectory == other.internalStorageDirectory) {
                return true
            }
        }
        return false
    }

    /**
     * Matches equals: only the two roots vary the hash, and a null external root counts as 0.
     */
    override fun hashCode(): Int {
        // The fixed folder name and download flag contribute constant terms
        val result = (-1446555434 + (externalStorageDirectory?.hashCode() ?: 0)) * 31
        return (internalStorageDirectory.hashCode() + result) * 31 + 1231
    }

    override fun toString(): String =
            "MusicStorageSettings(musicFolderName=syncmusic, externalStorageDirectory=$externalStorageDirectory" +
                    ", internalStorageDirectory=$internalStorageDirectory, shouldDownloadToInternalStorage=true)"

    companion object {
        /**
         * Appends -temp to the path, so song.mp3 becomes song.mp3-temp.
         */
        @JvmStatic
        fun toTempName(path: String) = "$path-temp"
    }
}
