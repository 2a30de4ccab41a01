/*
 * Runs one side effect chosen by `kind` on a captured `target`, casting both `target` and the
 * argument to the types that branch needs. Most branches return Unit. Kinds 4 and 5 return the
 * stream they build, so callers can subscribe to the result. `DelegatingAction` forwards to this
 * class from `accept`, from `call` for kind 9 and from `perform` for kinds 0 and 10.
 */
package app.playlist

import app.audio.player.AudioPlayer
import app.binding.CoordinatorPagerBinding
import app.callbacks2.ForwardingCallback2
import app.callbacks2.FunctionDispatcher
import app.cast.RemoteRoutes
import app.login2.LoginFragment
import qualarel.com.zumbacommons.extensions.toResponseOrError
import audio.player.engine.RepeatMode
import audio.player.engine.SessionOptionsCache
import favorites.FavoritesRepository
import observables.ResponseObserver
import player.PlayerCommand
import player.VideoPlayerMedia
import relays.FlagRelay
import zumba.com.syncplay.view.video.VideoPresenter

class FavoriteVideosMapper(
  private val target: Any,
  private val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? = when (kind) {
    0 -> {
      val binding = target as CoordinatorPagerBinding
      val integer = p as Int?
      val tabLayout = binding.tabLayout
      // A null index throws here. An index outside the tab range gives a null tab, and nothing is
      // selected.
      val tab = tabLayout.getTabAt(integer!!)
      if (tab != null) {
        val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        parent.selectTab(tab, true)
      }
      Unit
    }
    1 -> {
      val routes = target as RemoteRoutes
      // Afterwards the identity check in `PlaybackUiCallback` kind 1 is false for every route.
      routes.currentRoute = null
      Unit
    }
    2 -> {
      val presenter = target as VideoPresenter
      val media = p as VideoPlayerMedia
      val session = presenter.videoSession
      val action = PlayerCommand.PlayVideoOrInit(media)
      session.sessionActions.onNext(action)
      Unit
    }
    3 -> {
      val fragment = target as LoginFragment
      val token = p as String
      fragment.onToken(token)
      Unit
    }
    4 -> {
      val repository = target as FavoritesRepository
      val list = p as List<*>
      val selected = repository.cache.selectedSubject
      val dispatcher = FunctionDispatcher(list, 6)
      // The mapped stream passes through `toResponseOrError` and becomes this function's return
      // value.
      val mapped = selected.p(ForwardingCallback2(dispatcher, 17))
      mapped.toResponseOrError()
    }
    5 -> {
      val player = target as AudioPlayer
      val sessionId = p as String
      val options = player.options
      // Only ids starting with "Playlist_" or "Category_" read a per-session flag, and a missing
      // cache entry fails the cast. Any other id, such as "Search_1", gets a fixed false observer.
      val flag = if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) (options.sessionFlagCache.get(sessionId) as FlagRelay).observe() else ResponseObserver(java.lang.Boolean.FALSE)
      player.filterPlayerEvents(flag)
    }
    else -> {
      val options = target as SessionOptionsCache
      val repeatMode = p as RepeatMode?
      options.logger.log("PlayerOptions", "all scope repeat mode=$repeatMode")
      // The log runs first, so a null mode is logged as "null" and then throws here.
      options.defaultState.set(repeatMode!!)
      Unit
    }
  }
}
