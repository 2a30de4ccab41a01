/*
 * A version made of any count of ints. It has a fixed CURRENT value and a reader that parses an
 * int count followed by that many ints.
 */
package app.version

import app.version.base.VersionBase
import java.io.DataInputStream
import java.io.InputStream

class SemanticVersion(vararg numbers: Int) : VersionBase(*numbers) {

    companion object {
        @JvmField
        val CURRENT = SemanticVersion(1, 0, 7)

        init {
            // Built once while the class initialises; the instance is not kept.
            SemanticVersion()
        }
    }

    object Reader2 {
        @JvmStatic
        fun read(stream: InputStream): SemanticVersion {
            val dataInputStream = DataInputStream(stream)
            // Ints are read big-endian as DataInputStream does; a count of zero or less gives an
            // empty range, and so a version with no numbers.
            val items = (1..dataInputStream.readInt()).map { dataInputStream.readInt() }.toIntArray()
            return SemanticVersion(*items)
        }
    }
}
