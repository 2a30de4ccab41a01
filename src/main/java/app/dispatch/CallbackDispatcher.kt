/*
 * Adapts one wrapped target to many callback interfaces (RxJava, Play services tasks, media3
 * listeners, the SDK's download and dialog callbacks) by casting the target to whatever each
 * method needs, and branching on kind where interfaces share a method. The longest path runs when
 * a model-weights download finishes: onComplete parses the file into named float tensors, renames
 * them through the SDK's key mapping, builds a Model, then gives each queued task its rule file,
 * downloading it first when it is absent. RuleFileHandler and the two private Model extensions
 * carry the reflective steps. A wrong target type fails as a cast error at the call.
 */
package app.dispatch

import android.os.Bundle
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import com.facebook.FacebookException
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor as Tensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils as ModelFiles
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import com.facebook.internal.WebDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * All four aliases name the same function type, so a cast to any of them checks only that the
 * target is a one- or two-argument function.
 */
private typealias TaggedFunction = (Any?) -> Any?
private typealias ValueMapper = (Any?) -> Any?
private typealias CategoryActionHandler = (Any?) -> Any?
private typealias PairCondition = (Any?, Any?) -> Any?

/** Forwards each callback interface to the wrapped [target]; [kind] picks the behaviour where several share one method. */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val target: Any?, val kind: Int) : Func1<Any?, Any?>, Action1<Any?>, Function<Any, Any?>,
    OnFailureListener, ListenerSet.Event<Any>, BiFunction<Any, Any, Any>, ObservableTransformer<Any?, Any?>,
    Func2<Any?, Any?, Any?>, FileDownloadTask.Callback, Continuation<Any?, Any?>, WebDialog.OnCompleteListener {

    /** Always uses kind 8; the given kind is ignored. */
    constructor(eventInfo: AnalyticsListener.EventTime, kind: Int) : this(eventInfo as Any?, 8)

    /** Reads model weights from [file] and prepares the rule file of every task in the wrapped list. */
    override fun onComplete(file: File) {
        // The target must be a list of ModelManager.TaskHandler; any other type fails this cast before
        // anything is read.
        val slaves = target as ArrayList<*>
        // Stays null unless the whole file parses; null skips every later step, so no task
        // receives a model.
        var weights: HashMap<String, Tensor>? = null
        // When CrashShield has flagged ModelFiles, the file is not read at all and weights stay
        // null.
        if (!CrashShield.isObjectCrashing(ModelFiles::class.java)) {
            try {
                try {
                    // available() is taken as the file size, and the whole file is read into one
                    // array before any parsing.
                    val stream: InputStream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than 4 bytes cannot hold the length header and yields no
                    // weights.
                    if (available >= 4) {
                        // Layout: 4-byte little-endian JSON length, the JSON shape table, then float data.
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        // Header bytes 10 00 00 00 give jsonLength 16, so the float data starts at
                        // offset 20.
                        val jsonLength = header.int
                        var offset = jsonLength + 4
                        // The file must at least contain the whole JSON block; otherwise no
                        // weights are produced.
                        if (available >= offset) {
                            // The JSON maps each weight name to its shape, e.g. {"a":[2,3]}.
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Float blocks are consumed in sorted name order, so sorting decides
                            // which bytes each key receives.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // count is the product of the dimensions: shape [2,3] gives count
                                // 6 and byteCount 24.
                                var count = 1
                                for (i in shape.indices) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A block that would run past the end of the file stops parsing,
                                // and the partial map is discarded.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // Copies count little-endian floats into the tensor's data array.
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                parsed[key] = tensor
                                // The next block starts right after this one, e.g. 20 + 24 = 44.
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Unreadable or malformed weights leave no model.
                }
            } catch (e: Throwable) {
                // Only Errors reach here, since Exceptions are caught inside; they are handed to
                // CrashShield under ModelFiles.
                CrashShield.handleThrowable(e, ModelFiles::class.java)
            }
        }

        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            // Null when CrashShield flags Model or the read throws; keyMapping itself falls back
            // to an empty map.
            val mapping: Map<String, String>? = if (!CrashShield.isObjectCrashing(Model::class.java)) {
                try {
                    Model.keyMapping
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, Model::class.java)
                    null
                }
            } else {
                null
            }
            val result = HashMap<String, Tensor>()
            var complete = true
            // Names found in the mapping are replaced ("a" mapped to "b" becomes "b"), and other
            // names are kept. If two names map to one key, the later one in HashMap order wins. A
            // null mapped value discards all the weights.
            for ((weightKey, tensor) in weights) {
                var key = weightKey
                if (mapping!!.containsKey(weightKey)) {
                    val mapped = mapping[weightKey]
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                result[key] = tensor
            }
            if (complete) {
                renamed = result
            }
        }

        var model: Model? = null
        if (renamed != null) {
            // A failing reflective constructor leaves model null, so no task is touched.
            model = try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        }
        if (model != null) {
            // Every element must be a ModelManager.TaskHandler, or the cast throws partway through
            // the list.
            for (element in slaves) {
                val task = element as ModelManager.TaskHandler
                // A task with use case U and version 3 looks for U_3_rule in the ML directory.
                val fileName = "${task.useCase}_${task.versionId}_rule"
                val ruleUrl = task.ruleUri
                val handler = RuleFileHandler(task, model)
                val ruleFile = File(ModelFiles.getMlDir(), fileName)
                // Downloads only when a URL exists and the file is missing; the handler then runs
                // when the download completes. Otherwise the handler gets the local path at once,
                // whether or not that file exists.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, handler).execute()
                    continue
                }
                handler.onComplete(ruleFile)
            }
        }
    }

    override fun apply(value: Any): Any? {
        return (target as TaggedFunction).invoke(value)
    }

    // Passes the dialog's bundle and error unchanged to a two-argument target.
    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        (target as (Any?, Any?) -> Any?).invoke(bundle, error)
    }

    // The target receives the upstream Observable and must return an ObservableSource, or the cast
    // fails.
    override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> {
        return (target as TaggedFunction).invoke(upstream) as ObservableSource<Any?>
    }

    // Both branches invoke the target with value in the same way; the aliases differ only in name.
    override fun call_2(value: Any?) {
        when (kind) {
            2 -> (target as CategoryActionHandler).invoke(value)
            else -> (target as TaggedFunction).invoke(value)
        }
    }

    override fun invoke(listener: Any) {
        // Kind 6 needs media metadata as target; every other kind, including 8 from the secondary
        // constructor, needs an EventTime.
        when (kind) {
            6 -> {
                val state = target as MediaMetadata
                (listener as Player.Listener).onMediaMetadataChanged(state)
            }
            else -> {
                // Every kind except 6 reports a player release, so the listener must implement
                // AnalyticsListener.
                val eventInfo = target as AnalyticsListener.EventTime
                (listener as AnalyticsListener).onPlayerReleased(eventInfo)
            }
        }
    }

    // The target's return value is discarded.
    override fun onFailure(e: Exception) {
        (target as (Any?) -> Any?).invoke(e)
    }

    // Ignores the task, including whether it failed, and returns the callable's result as the
    // continuation value.
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    // A null result from the target fails the cast to Any.
    override fun apply(first: Any, second: Any): Any {
        return (target as (Any?, Any?) -> Any?).invoke(first, second) as Any
    }

    override fun call(first: Any?, second: Any?): Any? {
        return (target as PairCondition).invoke(first, second)
    }

    // All four branches run the same invocation.
    override fun call(value: Any?): Any? = when (kind) {
        0 -> (target as TaggedFunction).invoke(value)
        1 -> (target as ValueMapper).invoke(value)
        3 -> (target as TaggedFunction).invoke(value)
        else -> (target as TaggedFunction).invoke(value)
    }
}

/**
 * The SDK's weight-name mapping (private in [Model]), read by reflection. Empty when
 * the field cannot be read (e.g. a shrunk SDK), so the weights keep their names and no Model builds.
 */
private val Model.Companion.keyMapping: Map<String, String>
    get() = runCatching {
        // A static field, read with get(null); a missing field lands in runCatching and yields the
        // empty map.
        val field = Model::class.java.getDeclaredField("mapping")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        field.get(null) as Map<String, String>
    }.getOrDefault(emptyMap())

/** Builds a [Model] from renamed weights through the SDK's private constructor, as Model.build does. */
private operator fun Model.Companion.invoke(weights: Map<String, Tensor>): Model =
    Model::class.java.getDeclaredConstructor(Map::class.java).let { constructor ->
        constructor.isAccessible = true
        // Exceptions thrown by the constructor arrive wrapped by reflection and are caught by the
        // caller's Exception handler.
        constructor.newInstance(weights)
    }

/** Hands a downloaded rule file and the shared [model] to [task], as the SDK's rule download does. */
private class RuleFileHandler(val task: ModelManager.TaskHandler, val model: Model) : FileDownloadTask.Callback {
    /**
     * The model and rule file are assigned before the hook runs, so both are set when it fires.
     */
    override fun onComplete(file: File) {
        task.model = model
        task.ruleFile = file
        // The task's completion hook (private in the SDK) runs once its rule file is in place.
        val hook = runCatching {
            // A missing field or a non-Runnable value yields null, and then no hook runs.
            val field = ModelManager.TaskHandler::class.java.getDeclaredField("onPostExecute")
            field.isAccessible = true
            field.get(task) as Runnable?
        }.getOrNull()
        hook?.run()
    }
}
