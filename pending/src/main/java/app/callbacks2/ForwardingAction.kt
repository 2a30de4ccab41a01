package app.callbacks2

import android.os.RemoteException
import app.events.ListenerList
import app.functions.PairMapper
import app.functions.ValueAction
import app.functions.ValueMapper
import app.media.PlayerCore
import app.cache.callbacks.PlaylistMediaChange
import app.playback.AudioActivityFunction
import app.playback.PlaybackFunction
import app.progress.ProgressFunction
import app.reactive.ValueFunction
import app.search.UiActionFunction
import app.state.PlaybackItem
import qualarel.com.zumbacommons.extensions.testRetryNetworkPredicate

/**
 * Like ForwardingCallback, f is cast per method and i only selects branches in act and call. A
 * mismatched f throws ClassCastException.
 */
class ForwardingAction(
        val f: Any,
        val i: Int
) : PairMapper, ValueMapper, androidx.media3.session.k_2.c_2, ListenerList.Event<PlayerCore.Listener>,
    androidx.media3.session.t_2.g_2, ValueAction, ValueFunction {

  override fun apply(value: Any): Any? {
    return (f as PlaybackFunction).invoke(value)
  }

  @Throws(RemoteException::class)
  override fun b(controller: androidx.media3.session.f_2, sequence: Int) {
    controller.g0((f as androidx.media3.session.k_2).c, sequence, null)
  }

  override fun c(info: androidx.media3.session.r_2.d_2) {
    (f as androidx.media3.session.t_2).g.p.S()
  }

  override fun call(first: Any?, second: Any?): Any? {
    // Both arguments must be non-null Booleans, or the casts throw.
    return (f as PlayPauseIconBinder).invoke(first as Boolean, second as Boolean)
  }

  override fun invoke(listener: PlayerCore.Listener) {
    val state = f as androidx.media3.session.l_2.c_2
    val info = state.a
    listener.onStateChanged(info.v, info.w)
  }

  override fun act(value: Any?) {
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
