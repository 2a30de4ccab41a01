/*
 * Adapts one wrapped `target` to several callback interfaces, choosing its type by `kind` and
 * forwarding to `ListMapper`, `PlaybackUiCallback`, `TipMappers`, `ResultFlatMapper` or
 * `MetaMappingFunction`. `apply`, `e` and `createInstance` ignore `kind`. A target that does not
 * match the chosen type fails with ClassCastException when called.
 */
package app.playlist

import app.cache.functions.ValueAction
import app.cache.functions.ValueFunction
import app.media.ExoMediaItem
import app.playlist2.ListMapper
import app.rx.util.ResultFlatMapper
import app.view.callbacks.TipMappers
import qualarel.com.zumbacommons.extensions.applyCallOnNext
import callbacks.ResultCallback
import com.google.gson.JsonIOException
import json.InstanceFactory
import player.MetaMappingFunction
import player.VideoPlayerMedia
import reactive.ValueObservable

class TransformFunction(
  private val target: Any,
  private val kind: Int,
) : ValueAction, ValueFunction, androidx.media3.session.x_2.e_2, ResultCallback, InstanceFactory {
  override fun apply(result: Any): Any? {
    val mapper = target as ResultFlatMapper
    return mapper.invoke(result) as ValueObservable?
  }

  override fun perform(p: Any?) {
    when (kind) {
      // Kinds 0 and 9 both forward to `PlaybackUiCallback`; every other kind goes to `ListMapper`.
      0 -> {
        val callback = target as PlaybackUiCallback
        callback.invoke(p)
      }
      9 -> {
        val callback = target as PlaybackUiCallback
        callback.invoke(p)
      }
      else -> (target as ListMapper).invoke(p)
    }
  }

  override fun e(session: androidx.media3.session.s_2, controller: androidx.media3.session.r_2.d_2, seq: Int): Any? {
    // The target item is wrapped into a collection and passed with the controller to the session.
    return session.k(controller, com.google.common.collect.g_2.T(target as ExoMediaItem))
  }
  override fun createInstance(): Any? {
    val message = target as String
    // Never returns; `target` must be the message String, and every call throws.
    throw JsonIOException(message)
  }
  /**
   * Kinds 1, 6 and 7 share `ListMapper` and differ only in the result cast. Kinds without a
   * branch, such as 0, 3, 5 and 9, go to `MetaMappingFunction`.
   */
  override fun call(p: Any?): Any? = when (kind) {
    1 -> (target as ListMapper).invoke(p) as Boolean?
    2 -> (target as PlaybackUiCallback).invoke(p) as Boolean?
    4 -> (target as TipMappers).invoke(p) as rx.d_2<*>?
    6 -> (target as ListMapper).invoke(p) as rx.d_2<*>?
    7 -> (target as ListMapper).invoke(p) as VideoPlayerMedia?
    8 -> applyCallOnNext(target as ResultFlatMapper, p)
    else -> (target as MetaMappingFunction).invoke(p) as Pair<*, *>?
  }
}
