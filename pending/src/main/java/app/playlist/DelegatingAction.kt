/*
 * Adapts one wrapped `target` to several callback interfaces by casting it to the type that the
 * called method and `kind` expect, then forwarding the argument. Which target type is valid
 * depends on both the method and `kind`, so a mismatched pairing fails with ClassCastException
 * only when called. `accept` and `createInstance` ignore `kind`. Most branches hand off to
 * `FavoriteVideosMapper`, `ConditionFunction` or `ActionFunction`, so the real work happens in
 * those types.
 */
package app.playlist

import app.cache.functions.ValueAction
import app.cache.functions.ValueFunction
import app.cast.RouteCancelAction
import app.cast.RouteSource
import app.music.download.ActionFunction
import app.music.download.PlayerActionFunction
import playlists.ConditionFunction
import app.ui2.VideoControlsPresenter
import callbacks.ErrorCallback
import callbacks.ResultCallback
import crossfade.CrossfadeProgressUpdater
import json.InstanceFactory
import reactive.StreamSource
import reactive.ValueObservable
import reflection.ReflectionUtils
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class DelegatingAction(
  private val target: Any,
  private val kind: Int,
) : ValueAction, ResultCallback, ValueFunction, ErrorCallback, InstanceFactory {
  /**
   * Ignores `kind`, so `target` must be a `FavoriteVideosMapper` whenever this is used as a
   * ValueAction.
   */
  override fun accept(name: Any?) {
    (target as FavoriteVideosMapper).invoke(name)
  }
  /**
   * Kind 2 expects a `StreamSource` from a `ConditionFunction`; every other kind expects a
   * `ValueObservable` from an `ActionFunction`. The nullable casts let null through but throw on
   * any other type.
   */
  override fun apply(result: Any): Any? = when (kind) {
    2 -> {
      val condition = target as ConditionFunction
      condition.invoke(result) as StreamSource?
    }
    else -> {
      val action = target as ActionFunction
      action.invoke(result) as ValueObservable?
    }
  }

  override fun call(p: Any?): Any? = when (kind) {
    // Kind 3 and the fallback both call a `ConditionFunction` and differ only in whether the
    // result must be a Boolean or a String.
    3 -> (target as ConditionFunction).invoke(p) as Boolean?
    9 -> (target as FavoriteVideosMapper).invoke(p) as rx.d_2<*>?
    else -> (target as ConditionFunction).invoke(p) as String?
  }

  override fun createInstance(): Any? {
    val constructor = target as Constructor<*>
    try {
      return constructor.newInstance()
    } catch (e: InstantiationException) {
      throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e)
    } catch (e: InvocationTargetException) {
      // The constructor's own exception is the cause of InvocationTargetException, so that cause
      // is wrapped instead of the reflective wrapper.
      throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e.cause)
    } catch (e: IllegalAccessException) {
      throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
    }
  }

  override fun perform(p: Any?) {
    when (kind) {
      0 -> {
        val mapper = target as FavoriteVideosMapper
        mapper.invoke(p)
      }
      1 -> {
        val source = target as RouteSource
        // The emitter receives a `RouteCancelAction` for the same source before the `Listener`
        // wrapping it is registered.
        val emitter = p as rx.c_2<*>
        emitter.b(RouteCancelAction(source))
        source.registerListener.invoke(RouteSource.Listener(emitter))
      }
      // Ignores `p`.
      4 -> (target as VideoControlsPresenter).setControlsVisible(false)
      5 -> {
        val updater = target as CrossfadeProgressUpdater
        updater.invoke(p)
      }
      10 -> (target as FavoriteVideosMapper).invoke(p)
      else -> {
        val action = target as PlayerActionFunction
        action.invoke(p)
      }
    }
  }
}
