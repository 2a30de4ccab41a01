/*
 * Home screen fragment that shows a two-column grid of mixed rows, each row type built by one
 * delegate, and binds the view model's streams to the adapter, navigation, error display and
 * playback handlers. Its lateinit dependencies (presenter, imageLoader, deepLinkManager,
 * analytics, pagerAdapter) must be set before onViewCreated, or reading them throws. Stream
 * subscriptions made for the view live in subscriptions until onDestroyView. An eight-second timer
 * over the featured stream is put into presenter.subscriptions in onResume and replaced with an
 * empty disposable in onPause.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ActionWrapper
import app.adapter.managed.ManagerListAdapter
import app.adapters.DispatchCallable
import app.adapters.PlaybackActionDispatcher
import app.audiosession.ActionRunnable
import app.cache.callbacks.DelegatingCallback
import app.cache.callbacks.ForwardingCallback
import app.cache.callbacks.SwitchFunction
import app.cache.functions.subscribe
import app.cache.playservices.GridSpacingDecoration
import app.callbacks2.ForwardingAction
import app.deeplink.DeeplinkRouter
import app.handlers.ActionHandlerFunction
import app.imageloading.ImageLoader
import app.insets.applyInsetter
import app.music.download.UiActionFunction
import app.player.ui.ErrorConsumer
import app.player3.SessionActionHandler
import app.rx.disposables.CompositeDisposable
import app.rx.disposables.EmptyDisposable
import app.screens.InsetsSetupFunction
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.main.NavigationController
import app.ui4.clicks2
import app.ui4.filterWithContext
import app.user.UiActionHandler
import app.viewbinding.bindView
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.refreshWhen
import player.analytics.Analytics
import rx.Observable
import rx.schedulers.Schedulers
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentHomeBinding
import zumba.com.syncplay.shared.MyGridLayoutManager
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment() {

  override fun getTrackingName(): String {
    return "Homepage"
  }

  /**
   * Bound from the fragment's view, so it is only usable between onViewCreated and onDestroyView.
   */
  private val binding by bindView(FragmentHomeBinding::bind)
  internal lateinit var imageLoader: ImageLoader
  internal lateinit var deepLinkManager: DeeplinkRouter
  internal lateinit var analytics: Analytics
  /**
   * Created in onViewCreated; HomeSpanSizeLookup reads its current list, so spans can only be
   * looked up after that.
   */
  lateinit var adapter: ManagerListAdapter
  private val subscriptions = CompositeDisposable()

  lateinit var presenter: HomeViewModel

  lateinit var pagerAdapter: FeaturedPagerAdapter
  lateinit var homeRouter: NavigationController

  /** The navigation of the main screen ([homeRouter]). */
  val navController: NavigationController
    get() = homeRouter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_home, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    subscriptions.unsubscribe()
  }

  override fun onPause() {
    super.onPause()
    // Swaps out the timer set in onResume, so each resume installs a fresh one.
    presenter.subscriptions.set(EmptyDisposable())


  }

  companion object {
    init {
      HomeFragment::class.java.simpleName
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      // The list asks for navigation-bar insets and applies them as bottom padding, through kinds
      // 0 and 1 of ScreenSetupFunction.
      binding.homeSettingsTopBar.applyInsetter(InsetsSetupFunction(1))
      binding.homeRecyclerView.applyInsetter(ScreenSetupFunction(0))

      val layoutManager = MyGridLayoutManager(context)
      // With two spans, HomeSpanSizeLookup gives category items one span (two per row) and every
      // other row both spans.
      layoutManager.spanCount = 2
      layoutManager.spanSizeLookup = HomeSpanSizeLookup(this@HomeFragment)

      // Each delegate claims one item type through handles: carousel, simple header, playlist
      // action, placeholder, category and clickable text.
      adapter = ManagerListAdapter(listOf(
              CarouselDelegate(this@HomeFragment),
              SectionDelegate(),
              ShelfDelegate(),
              PlaceholderDelegate(),
              ImageRowDelegate(this@HomeFragment),
              TileDelegate()))

      val list = binding.homeRecyclerView
      list.setLayoutManager(layoutManager)
      list.setAdapter(adapter)

      val mediumGap = list.resources.getDimensionPixelSize(R.dimen.spacer_medium)
      val largeGap = list.resources.getDimensionPixelSize(R.dimen.spacer_large)

      val listResources = list.resources
      val labelPadding = listResources.getDimensionPixelSize(R.dimen.featured_padding_large)
      val chevronSize = listResources.getDimensionPixelSize(R.dimen.icon_medium)
      // the angle is passed to cos as is, in radians
      val cos = Math.cos(45.0)
      // With the angle at 45 radians, cos is about 0.525, so 1 - cos is about 0.475. For example,
      // chevronSize 24 and labelPadding 8 give (0.475 × 24 + 12) ≈ 23.4, which truncates to 23. A
      // mediumGap of 32 then leaves lessPadding at 9, and the value goes negative whenever
      // mediumGap is below this result.
      val chevronHeightLessPadding = ((1 - cos) * chevronSize + labelPadding * 1.5).toInt()
      val lessPadding = mediumGap - chevronHeightLessPadding

      val itemDecoration = GridSpacingDecoration(mediumGap, largeGap, lessPadding)
      list.addItemDecoration(itemDecoration)

      // The settings button, the selected playlist, the context-filtered playlist pairs and the
      // resume, playlist name and retry streams each go to a handler built with this fragment.
      // Playlist items feed the adapter directly. Errors are shown against BaseActivity's
      // contentView, or else the window's android.R.id.content; activity!! requires the fragment
      // to be attached. A selected featured id is matched against the latest featured list, and
      // only a found, non-null link is navigated. All of these are released together in
      // onDestroyView.
      subscriptions.addAll(
              homeSettingsBtn.clicks2().subscribe(ActionWrapper(UiActionHandler(this@HomeFragment, 2), 10)),
              presenter.playlistItems.subscribe(adapter),
              presenter.selectedPlaylist.subscribe(ForwardingCallback(SwitchFunction(this@HomeFragment, 4), 8)),
              presenter.playlistPairs.filterWithContext(context).subscribe(DelegatingCallback(UiActionFunction(this@HomeFragment, 3), 7)),
              presenter.errors.subscribe(ErrorConsumer(activity!!.let { host ->
                if (host is BaseActivity) host.contentView
                else host.window.decorView.findViewById<View>(android.R.id.content)!!
              }, false)),
              presenter.resumeSubject.subscribe(PlaybackActionDispatcher(this@HomeFragment, 10)),
              presenter.playlistName.subscribe(ForwardingAction(SessionActionHandler(this@HomeFragment, 4), 11)),
              // A featured tile opens its item's link through the deep-link router, as a banner does (CarouselHolder).
              presenter.featureSelectedSubject.withLatestFrom(presenter.featuredStream) { id, featured -> featured.firstOrNull { it.id == id }?.link }
                      .filterNonNull().subscribe { deepLinkManager.navigate(it) },
              presenter.retrySubject.subscribe(DispatchCallable(this@HomeFragment, 11))
      )
    }
  }

  override fun onResume() {
    super.onResume()

    // The first tick comes after 8 seconds and later ticks every 8 seconds on the computation
    // scheduler. Ticks are moved to the presenter's UI scheduler before reaching the handler.
    presenter.subscriptions.set(
            Observable.interval(8L, 8L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(presenter.uiScheduler)
                    .refreshWhen(presenter.refreshTimerSubject)
                    .mapToLatestFrom(presenter.featuredStream)
                    .subscribe(ActionRunnable(ActionHandlerFunction(presenter, 5), 12))
    )
  }
}
