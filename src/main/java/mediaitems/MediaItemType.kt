package mediaitems

import zumba.com.syncplay.api.model.MediaType

/** What is within this media item (mediaType()), read as a property. */
val MediaItem.mediaType: MediaType
    get() = mediaType()
