package mediaitems

/**
 * Item with a label and an image.
 */
interface LabeledImage {

    /**
     * Get label of the item
     *
     * @return label of the item to display
     */
    val label: String

    /**
     * get item image url
     *
     * @return null or url of the item image
     */
    val imageUrl: String?

    /**
     * get id of item
     *
     * @return id of the item
     */
    val id: Long
}
