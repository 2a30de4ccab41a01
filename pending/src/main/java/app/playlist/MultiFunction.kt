package app.playlist

import android.util.Log
import app.extractor.ExtractorRegistry
import app.extractor.MediaExtractor
import app.cache.functions.Func1
import app.mediautil.ValueConsumer
import player.VideoPlayerMedia
import app.session.SessionCallback
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.transport.EventTransformer
import java.lang.reflect.Constructor
import kotlin.text.Charsets
import zumba.com.syncplay.api.model.Playlist

class MultiFunction(val kind: Int): Func1, ValueConsumer,
    EventTransformer,
    ExtractorRegistry.ExtensionLoader.ConstructorSupplier {

    /**
     * The source argument is ignored; only kind selects behaviour.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    // The FLAC extractor is only offered when its native library is available
    override fun loadConstructor(): Constructor<out MediaExtractor>? {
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
                return (p0 as Playlist).songs
            }
            2 -> {
                return p0 as VideoPlayerMedia
            }
            else -> return (p0 as CharSequence).toString()
        }
    }

    override fun accept(v: Any?) {
        (v as SessionCallback).onEvent()
    }

    /**
     * The encoder's string output is returned as UTF-8 bytes. The debug line is logged for every
     * event.
     */
    override fun apply(v: Any?): ByteArray {
        val logEvent = (v as SessionEvent)
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(logEvent)
        Log.d("EventGDTLogger", "Session Event Type: ${logEvent.eventType.name}")
        return encoded.toByteArray(Charsets.UTF_8)
    }

}
