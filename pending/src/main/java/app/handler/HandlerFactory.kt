/*
 * Builds Handlers that post their messages asynchronously, and eagerly tries to create a
 * dispatcher on the main looper.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any exception while creating the handler or context leaves this null instead of failing
 * initialization.
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(Looper.getMainLooper().asHandler(), false)
}.getOrNull()

fun Looper.asHandler(): Handler {
    // API 28 and later have a static factory for async handlers, and it is called here through
    // reflection.
    if(Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }

    // Hidden constructor that takes an async flag.
    val constructor: Constructor<Handler> = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,
            kotlin.Boolean::class.java)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        return Handler(this)
    }

    // Passes no callback and true as the async flag.
    return constructor.newInstance(this, null, true)
}
