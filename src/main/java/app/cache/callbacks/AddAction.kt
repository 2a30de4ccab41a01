/*
 * Pairs a playlist slot's elements with the media type added to it.
 */
package app.cache.callbacks

import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.extensions.ElementsPair

data class AddAction(val elementsPair: ElementsPair, val mediaType: MediaType)
