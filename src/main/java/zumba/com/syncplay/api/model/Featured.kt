/*
 * Featured entry adapted to LabeledImage, where imageUrl returns image and label returns title;
 * only link may be null.
 */
package zumba.com.syncplay.api.model

import mediaitems.LabeledImage

data class Featured(
    override val id: Long,
    val image: String,
    val tag: String,
    val title: String,
    val description: String,
    val link: String?
) : LabeledImage {
    override val imageUrl: String
        get() = image
    override val label: String
        get() = title
}
