package zumba.com.syncplay.view.addtoplaylist

/** The playlist the media is added to (the request is built with the playlist's id as elementId). */
val AddToPlaylistRequest.MediaTypeMatch.playlistId: Long
    get() = elementId
