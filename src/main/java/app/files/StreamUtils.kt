/*
 * Copies an input stream into an output stream in 8192-byte chunks until read returns -1,
 * returning the total bytes copied.
 */
package app.files

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(out: OutputStream): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(8192) // same as DEFAULT_BUFFER_SIZE
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
