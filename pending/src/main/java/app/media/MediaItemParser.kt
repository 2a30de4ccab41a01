/*
 * Rebuilds a media metadata object from a Bundle, and also fills several callback interfaces with
 * small fixed behaviours. The Bundle path reads a required URI, optional strings and two ints
 * under ExoMediaItem.MediaMetadata keys. It copies them into a Builder and passes that builder to
 * the metadata constructor.
 */
package app.media

import android.net.Uri
import android.os.Bundle
import app.bundles.BundleMapper
import app.callbacks.Combiner
import app.events.ListenerCallback
import app.playback.PlaybackListener

class MediaItemParser : BundleMapper, androidx.media3.session.x_2.e_2, ListenerCallback.Listener, Combiner {

    /**
     * Combines two values by dropping the first, so folding several values this way ends with the
     * last; apply(a, b) yields b.
     */
    override fun apply(first: Any, second: Any): Any {
        return second
    }

    override fun e(
        session: androidx.media3.session.s_2,
        controller: androidx.media3.session.r_2.d_2,
        index: Int
    ): Any? {
        (session as androidx.media3.session.o_2).s(controller)
        throw NullPointerException()
    }

    override fun invoke(listener: Any?) {
        listener as PlaybackListener
    }

    /**
     * The argument must be a Bundle, or the cast throws ClassCastException.
     */
    override fun apply(b: Any?): Any {
        val b = b as Bundle
        val uri =
            b.getParcelable<Uri>(ExoMediaItem.MediaMetadata.KEY_URI)!!
        val artworkUri = b.getString(ExoMediaItem.MediaMetadata.KEY_ARTWORK_URI)
        val title = b.getString(ExoMediaItem.MediaMetadata.KEY_TITLE)
        // Missing track and disc numbers both default to 0, so an absent number and an explicit 0
        // look the same afterwards.
        val trackNumber = b.getInt(ExoMediaItem.MediaMetadata.KEY_TRACK_NUMBER, 0)
        val discNumber = b.getInt(ExoMediaItem.MediaMetadata.KEY_DISC_NUMBER, 0)
        val album = b.getString(ExoMediaItem.MediaMetadata.KEY_ALBUM)
        val artist = b.getString(ExoMediaItem.MediaMetadata.KEY_ARTIST)

        val builder = ExoMediaItem.MediaMetadata.Builder()
        builder.uri = uri
        // Only the artwork string goes through MediaStrings.normalize; title, album and artist are
        // copied as read and are null when absent.
        builder.artworkUri = MediaStrings.normalize(artworkUri)
        builder.title = title
        builder.trackNumber = trackNumber
        builder.discNumber = discNumber
        builder.album = album
        builder.artist = artist
        return ExoMediaItem.MediaMetadata(builder)
    }
}
