/*
 * Looks up the music and video element lists in a list of templates and links elements across them
 * by slug. createElementsPair takes an element of either kind, finds the element with the same
 * slug in the other template, and puts each element into its music or video slot.
 */
package zumba.com.syncplay.api.model.extensions

import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Template
import zumba.com.syncplay.api.model.TemplateElement

fun List<Template>.getMusicTemplateElements(): List<TemplateElement> {
    // Throws NoSuchElementException when no template is a music template; getVideoTemplateElements
    // behaves the same for video.
    return this.first { it.isMusicTemplate }.elements
}

/** [getMusicTemplateElements] read as a property. */
val List<Template>.musicTemplateElements: List<TemplateElement>
    @JvmName("musicTemplateElementsOf") get() = getMusicTemplateElements()

fun List<Template>.getVideoTemplateElements(): List<TemplateElement> {
    return this.first { it.isVideoTemplate }.elements
}

fun List<Template>.getTemplateElementsForMedia(mediaType: MediaType): List<TemplateElement> {
    return if (mediaType == MediaType.MUSIC) {
        getMusicTemplateElements()
    } else {
        getVideoTemplateElements()
    }
}

fun List<Template>.createElementsPair(
    elementToMatch: TemplateElement,
): ElementsPair {
    val matchedElement = this.findMatchingElement(elementToMatch)
    // For a video element with slug X, the music element with slug X from the music template fills
    // the music slot and the given element fills the video slot; a music element is handled the
    // other way round.
    val musicElement = if (!elementToMatch.isMusicElement()) matchedElement else elementToMatch
    val videoElement = if (!elementToMatch.isVideoElement()) matchedElement else elementToMatch
    return ElementsPair(musicElement = musicElement, videoElement = videoElement)
}

fun List<Template>.findMatchingElement(elementToMatch: TemplateElement): TemplateElement {
    val templateElement = if (elementToMatch.isMusicElement()) {
        this.getVideoTemplateElements()
    } else {
        this.getMusicTemplateElements()
    }
    // Throws NoSuchElementException when the other template has no element with the same slug.
    return templateElement.first { it.slug == elementToMatch.slug }
}

fun TemplateElement.isVideoElement(): Boolean {
    return category.type == MediaType.VIDEO.type
}

fun TemplateElement.isMusicElement(): Boolean {
    return category.type == MediaType.MUSIC.type
}

fun ElementsPair.toList(): List<TemplateElement> {
    return listOf(musicElement, videoElement).filterNotNull()
}
