package app.callbacks2

import androidx.media3.common.Player as VideoPlayer
import app.cache.functions.Action1
import app.construction.InstanceFactory
import app.functions.PairMapper
import app.functions.TripleMapper
import app.functions.ValueMapper
import app.lambdas.FunctionWrapper
import app.playlist.ViewBinderFunction
import app.reactive.ValueConsumer
import app.reactive.ValuePredicate
import app.trim.TrimFunction
import player.VideoPlayerViewModel
import qualarel.com.zumbacommons.extensions.TripleArgFunction
import qualarel.com.zumbacommons.extensions.applyTripleLatestFunction
import com.google.gson.JsonIOException
import com.meldetor.player.audio.model.AudioTrack
import media.list.TrackBuilderFunction
import zumba.com.syncplay.api.model.Video

/**
 * Each interface method casts f to the type it needs, and i only picks a branch in call and act. f
 * must match the method the caller uses, or a ClassCastException is thrown.
 * Library-internal lambdas merged into this class (a Smart Lock credential request built on Play
 * services internals, an ExoPlayer track selector candidate factory and a media3 library session
 * task) are not kept: their libraries offer no public API for them.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCallback(
      val f: Any,
      val i: Int
) : Action1<Any?>, ValueMapper, TripleMapper, InstanceFactory,
    ValueConsumer<Any?>, ValuePredicate<Any>, PairMapper {

  override fun accept(value: Any?) {
    (f as ViewBinderFunction).invoke(value)
  }

  override fun call(first: Any?, second: Any?): Any? {
    return (f as TrackBuilderFunction).invoke(first, second) as AudioTrack
  }

  override fun call(first: Any?, second: Any?, third: Any?): Any? = combine(first, second, third)

  fun combine(first: Any?, second: Any?, third: Any?): Any? {
    return applyTripleLatestFunction(f as TripleArgFunction<Any?, Any?, Any?>, first, second, third)
  }

  override fun construct(): Any? {
    // Always throws, with f, which must be a String, as the message.
    throw JsonIOException(f as String)
  }

  override fun test(value: Any): Boolean {
    // f must return a non-null Boolean, or the cast throws.
    return (f as FunctionWrapper).invoke(value) as Boolean
  }

  /**
   * i selects the result cast: 5 gives Video, 8 Int and 12 Boolean; any other value gives rx.Observable.
   * A result of another type throws ClassCastException.
   */
  override fun call(value: Any?): Any? = when (i) {
    5 -> (f as ViewBinderFunction).invoke(value) as Video
    8 -> (f as FunctionWrapper).invoke(value) as Int
    12 -> (f as FunctionWrapper).invoke(value) as Boolean

    else -> (f as ViewBinderFunction).invoke(value) as rx.Observable<*>
  }

  override fun call_2(value: Any?) = act(value)

  /**
   * Only 3 and 4 differ here; every other i forwards value to f as ViewBinderFunction.
   */
  fun act(value: Any?) {
    when (i) {
      0 -> (f as ViewBinderFunction).invoke(value)
      1 -> (f as ViewBinderFunction).invoke(value)
      3 -> {
        // Throws NullPointerException when no current player is set. The branch ignores value and
        // toggles between pause and play.
        val player = (f as VideoPlayerViewModel).currentPlayer().value!! as VideoPlayer
        if (player.isPlaying) {
          player.pause()
        } else {
          player.play()
        }
      }
      4 -> (f as TrimFunction).invoke(value)
      16 -> (f as ViewBinderFunction).invoke(value)
      17 -> (f as ViewBinderFunction).invoke(value)

      else -> (f as ViewBinderFunction).invoke(value)
    }
  }

}
