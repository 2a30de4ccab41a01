/*
 * Converts one item's progress into overall progress across items.
 */
package app.music.download

class DownloadProgressFunction(
    val offset: Int,
    val items: List<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val progress = p1 as Float
        // For example, with offset 2, 4 items and progress 0.5, the result is 2.5 / 4 = 0.625; -1
        // maps straight to 1f.
        return if (progress == -1f) 1f else (progress + offset) / items.size
    }
}
