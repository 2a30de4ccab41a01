/*
 * Lets callers read ByteArrayOutputStream's internal buffer array directly, including capacity
 * past the written count.
 */
package app.files

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream constructor(initialSize: Int) : ByteArrayOutputStream(initialSize) {
    fun getBuf(): ByteArray = buf
}
