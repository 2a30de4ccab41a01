package app.playlist

import androidx.media3.extractor.Extractor as MediaExtractor
import app.cache.functions.Func1
import player.VideoPlayerMedia
import java.lang.reflect.Constructor
import zumba.com.syncplay.api.model.Playlist

/**
 * apply(sessionEvent) (Firebase Sessions' event encoder for the GDT logger, a library internal with no caller in this app) is not kept.
 */
class MultiFunction(val kind: Int): Func1<Any?, Any?>, rx.functions.Func1<Any?, Any?> {

    /**
     * The source argument is ignored; only kind selects behaviour.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    // The FLAC extractor is only offered when its native library is available
    fun loadConstructor(): Constructor<out MediaExtractor>? {
        // Class.forName throws if the FLAC classes are absent. Null is returned only when they
        // load but report no native library.
        val flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        // Comparing against Boolean.TRUE treats a null or non-Boolean result as unavailable.
        return if (java.lang.Boolean.TRUE != flacLibraryClass.getMethod("isAvailable").invoke(null)) {
            null
        } else {
            // The returned constructor takes a single int argument.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(
                MediaExtractor::class.java).getConstructor(Int::class.javaPrimitiveType)
        }
    }

    /**
     * Kind 1, and any kind not listed, expects a CharSequence.
     */
    override fun call(p0: Any?): Any? {
        when (kind) {
            0 -> {
                return (p0 as Playlist).getSongs()
            }
            2 -> {
                return p0 as VideoPlayerMedia
            }
            else -> return (p0 as CharSequence).toString()
        }
    }

    fun accept(v: Any?) {
        // v is the session's event callback
        (v as () -> Any?).invoke()
    }

}
