package app.dispatch

import android.os.Bundle
import app.callbacks.ValueMapper
import app.categories.CategoryActionHandler
import app.combine.PairCondition
import app.download.FileDownloadTask
import app.functions.SingleArgAction
import app.functions.SingleArgFunction
import app.functions.TwoArgFunction
import app.media.ListenerCallback
import app.media.PlayerEvents
import app.media.analytics.PlaybackEventListener
import app.ml.Model
import app.ml.ModelFiles
import app.ml.ModelManager
import app.ml.RuleFileHandler
import app.ml.Tensor
import app.operators.BiMapper
import app.operators.Mapper
import app.safety.CrashShield
import app.social.DialogHostFragment
import app.social.SocialWebDialog
import app.streams.Stream
import app.streams.StreamSource
import app.streams.StreamTransformer
import app.transforms.FloatCombiner
import com.facebook.FacebookException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.perf.config.RemoteConfigManager
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Callable
import org.json.JSONObject

/** Forwards each callback interface to the wrapped [target]; [kind] picks the behaviour where several share one method. */
class CallbackDispatcher(val target: Any?, val kind: Int) : SingleArgFunction, SingleArgAction, Mapper,
    OnFailureListener, ListenerCallback.Listener, BiMapper, StreamTransformer, TwoArgFunction,
    FileDownloadTask.Callback, Continuation<Any?, Any?>, SocialWebDialog.CompletionListener {

    /** Always uses kind 8; the given kind is ignored. */
    constructor(eventInfo: PlaybackEventListener.EventInfo, kind: Int) : this(eventInfo as Any?, 8)

    /** Reads model weights from [file] and prepares the rule file of every task in the wrapped list. */
    override fun onFileReady(file: File) {
        // The target must be a list of ModelManager.Task; any other type fails this cast before
        // anything is read.
        val slaves = target as ArrayList<*>
        var weights: HashMap<String, Tensor>? = null
        // While ModelFiles is flagged as crashing, parsing is skipped, weights stays null and no
        // rule file is prepared.
        if (!CrashShield.isCrashing(ModelFiles::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the file size; the whole file is read into one array
                    // of that length.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Files shorter than the 4-byte length prefix yield no weights.
                    if (available >= 4) {
                        // Layout: 4-byte little-endian JSON length, the JSON shape table, then float data.
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        // Float data starts right after the prefix and the JSON, e.g. a JSON
                        // length of 100 puts the first tensor at byte 104.
                        var offset = jsonLength + 4
                        // Also guards the JSON read below from running past the end of the bytes.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Tensors are read from the data area in sorted key order, so the file
                            // must store them in that order, not in JSON order.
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
                                var count = 1
                                for (i in shape.indices) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                // Four bytes per float, e.g. shape [3, 4] gives 12 floats and 48
                                // bytes.
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // One truncated tensor discards the whole set rather than keeping
                                // the tensors before it.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                parsed[key] = tensor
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
                // Failures outside the inner catch are reported so CrashShield can flag
                // ModelFiles.
                CrashShield.handleThrowable(ModelFiles::class.java, e)
            }
        }

        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapping: Map<String, String>? = if (!CrashShield.isCrashing(Model::class.java)) {
                try {
                    Model.keyMapping
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            val result = HashMap<String, Tensor>()
            var complete = true
            for ((weightKey, tensor) in weights) {
                var key = weightKey
                // Keys found in the mapping are renamed; keys not in it keep their original name.
                if (mapping!!.containsKey(weightKey)) {
                    val mapped = mapping[weightKey]
                    // A key mapped to null abandons the whole renamed set, so no model is built.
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
            // A Model that cannot be built from the weights leaves every task without a rule file.
            model = try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        }
        if (model != null) {
            for (element in slaves) {
                val task = element as ModelManager.Task
                // One rule file per task name and version, e.g. name "a" and version 2 give
                // "a_2_rule".
                val fileName = "${task.name}_${task.version}_rule"
                val ruleUrl = task.ruleUrl
                val handler = RuleFileHandler(task, model)
                val ruleFile = File(ModelFiles.getModelDirectory(), fileName)
                // A download runs only when a URL is set and the file is absent; otherwise the
                // handler gets the local path, even if the file is missing.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, handler).execute()
                    continue
                }
                handler.onFileReady(ruleFile)
            }
        }
    }

    override fun apply(value: Any): Any? {
        return (target as TaggedFunction).invoke(value)
    }

    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        (target as DialogHostFragment).onWebDialogComplete(bundle, error)
    }

    override fun transform(upstream: Stream): StreamSource {
        return (target as TaggedFunction).invoke(upstream) as StreamSource
    }

    override fun perform(value: Any?) {
        // Only kind 2 goes to CategoryActionHandler; every other kind expects a TaggedFunction.
        when (kind) {
            2 -> (target as CategoryActionHandler).invoke(value)
            else -> (target as TaggedFunction).invoke(value)
        }
    }

    override fun invoke(listener: Any?) {
        // Kind 6 needs a player state as target; every other kind, including 8 from the secondary
        // constructor, needs an EventInfo.
        when (kind) {
            6 -> {
                val state = target as androidx.media3.common.b_2
                (listener as PlayerEvents.Listener).onStateChanged(state)
            }
            else -> {
                val eventInfo = target as PlaybackEventListener.EventInfo
                (listener as PlaybackEventListener).onEvent(eventInfo)
            }
        }
    }

    override fun onFailure(e: Exception) {
        RemoteConfigManager.a(target as RemoteConfigManager?, e)
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.g(target as Callable<*>?, task)
    }

    override fun apply(first: Any, second: Any): Any? {
        return (target as FloatCombiner).invoke(first, second)
    }

    override fun call(first: Any?, second: Any?): Any? {
        return (target as PairCondition).invoke(first, second)
    }

    /**
     * Only kind 1 uses a ValueMapper; 0, 3 and all other kinds call the TaggedFunction alike.
     */
    override fun call(value: Any?): Any? = when (kind) {
        0 -> (target as TaggedFunction).invoke(value)
        1 -> (target as ValueMapper).invoke(value)
        3 -> (target as TaggedFunction).invoke(value)
        else -> (target as TaggedFunction).invoke(value)
    }
}
