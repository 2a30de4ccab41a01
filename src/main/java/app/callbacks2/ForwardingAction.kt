package app.callbacks2

import app.functions.PairMapper
import app.functions.ValueMapper
import app.cache.callbacks.PlaylistMediaChange
import app.cache.functions.Action1
import app.playback.AudioActivityFunction
import app.playback.PlaybackFunction
import app.progress.ProgressFunction
import app.reactive.ValueFunction
import app.state.PlaybackItem
import qualarel.com.zumbacommons.extensions.testRetryNetworkPredicate

// UiActionFunction is f's role, a plain function here (app.search.UiActionFunction is one such class).
private typealias UiActionFunction = (Any?) -> Any?

/**
 * Like ForwardingCallback, f is cast per method and i only selects branches in act and call. A
 * mismatched f throws ClassCastException.
 * Three media3 session-internal lambdas merged into this class (a session stub task, a session
 * listener and a MediaController listener event) are not kept: media3 keeps them package-private.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingAction(
        val f: Any,
        val i: Int
) : PairMapper, ValueMapper, Action1<Any?>, ValueFunction {

  override fun apply(value: Any): Any? {
    return (f as PlaybackFunction).invoke(value)
  }

  override fun call(first: Any?, second: Any?): Any? {
    // Both arguments must be non-null Booleans, or the casts throw.
    return (f as PlayPauseIconBinder).invoke(first as Boolean, second as Boolean)
  }

  override fun call_2(value: Any?) = act(value)

  fun act(value: Any?) {
    when (i){
      // i values 6, 8, 10, 11 and 14 go to UiActionFunction. Every other value goes to
      // AudioActivityFunction.
      6 -> (f as UiActionFunction).invoke(value)
      8 -> (f as UiActionFunction).invoke(value)
      10 -> (f as UiActionFunction).invoke(value)
      11 -> (f as UiActionFunction).invoke(value)
      14 -> (f as UiActionFunction).invoke(value)
      else -> (f as AudioActivityFunction).invoke(value)
    }
  }

  /**
   * i selects the result cast: 1 Long, 2 AddMediaChange, 12 PlaybackItem. 9 delegates to
   * testRetryNetworkPredicate. Any other value expects rx.Observable.
   */
  override fun call(value: Any?): Any? {
     return when (i){
             1 -> (f as ProgressFunction).invoke(value) as Long
             2 -> (f as PlaybackFunction).invoke(value) as PlaylistMediaChange.AddMediaChange
             9 -> testRetryNetworkPredicate(f as PlaybackFunction, value)
             12 -> (f as PlaybackFunction).invoke(value) as PlaybackItem
             else -> (f as UiActionFunction).invoke(value) as rx.Observable<*>
       }
  }
}
