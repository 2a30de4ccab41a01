/*
 * Shows the video player's playlist as one RecyclerView in a modal fragment. When the view is
 * created, the list is padded by the window insets and gets an adapter with seven item delegates.
 * The items are rebuilt from the latest videos, current video and position. Those subscriptions,
 * the presenter's own subscriptions and the category handler all go into one container, which
 * onDestroyView ends. Pausing and resuming each push a null event into one of the presenter's
 * subjects.
 */
package player.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.binding.FragmentVideoPlayerListBinding
import app.cache.playservices.ViewHolderManagerAdapter
import app.cast.RemoteRoutes
import app.imageloading.ImageLoader
import app.insets.applyInsets
import rx.subscriptions.CompositeSubscription
import app.list.ItemManager
import app.music.player.PlayerSessionController
import app.ui.base.BaseFragment
import app.ui.main.NavigationController
import app.ui4.inflateView
import app.search.DispatchFunction1
import app.viewbinding.viewBinding
import javax.inject.Inject
import rx.Observable
import zumba.com.syncplay.R
import zumba.com.syncplay.shared.MyLinearLayoutManager

class VideoPlayerListFragment : BaseFragment() {
  private val binding by viewBinding(FragmentVideoPlayerListBinding::bind)

  @Inject lateinit var presenter: PlaylistStore

  @Inject lateinit var imageLoader: ImageLoader
  @Inject lateinit var castHelper: PlayerSessionController
  @Inject lateinit var remoteRoutes: RemoteRoutes
  @Inject lateinit var castManager: NavigationController

  /** The screen's navigation ([castManager]). */
  val navigationController: NavigationController get() = castManager

  /**
   * This is assigned in onViewCreated; reading it earlier throws.
   */
  lateinit var adapter: ViewHolderManagerAdapter

  /**
   * Collects every subscription that onViewCreated makes, so a single unsubscribe in onDestroyView
   * ends them all.
   */
  private val disposables = CompositeSubscription()

  override fun isModal(): Boolean {
    return true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The !! throws if inflateView returns null.
    return inflateView(R.layout.fragment_video_player_list, container)!!
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.unsubscribe()
  }

  override fun onPause() {
    super.onPause()
    // Each pause emits one null on expandViewClicked.
    presenter.expandViewClicked.onNext(null)
  }

  override fun onResume() {
    super.onResume()
    // Each resume emits one null on rewindClicked.
    presenter.rewindClicked.onNext(null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Pad the list by the window insets
    val recyclerView = binding.videoPlayerListRecyclerView
    // The insets are added to the existing padding. For example, a top padding of 8 with a top
    // inset of 24 gives 32. The insets are returned unchanged.
    recyclerView.applyInsets { insets ->
      recyclerView.updatePadding(
        top = recyclerView.paddingTop + insets.top,
        bottom = recyclerView.paddingBottom + insets.bottom
      )
      insets
    }

    // Each delegate's handles method tests for one item class, and the adapter uses it to choose
    // which delegate builds a row.
    val delegateManagers: List<ItemManager> =
      listOf(
        CastButtonDelegate(this),
        CarouselIndicatorDelegate(),
        CheckableItemDelegate(),
        SectionListDelegate(),
        ImageItemDelegate(this),
        TextItemDelegate(),
        HeaderItemDelegate()
      )

    adapter = ViewHolderManagerAdapter(delegateManagers)
    binding.videoPlayerListRecyclerView.apply {
      layoutManager = MyLinearLayoutManager(context)
      adapter = this@VideoPlayerListFragment.adapter
      // With no item animator, rebuilding the whole list does not animate changes.
      itemAnimator = null
    }

    // Rebuild the list items whenever the videos, the current video or its position change
    val currentPresenter = presenter
    val inputs = currentPresenter.mainPresenter.playlistState
    val buildItems = PlaylistItemsCombiner(currentPresenter, inputs)
    // combineLatest waits until all three streams have emitted once. After that, each new value
    // from any one of them rebuilds the items with the latest values of the other two.
    val playlistItems =
      Observable.combineLatest(inputs.playlistVideos, inputs.currentPlayerVideo, inputs.currentPlaylistPosition) {
          videos, currentVideo, currentIndex ->
        buildItems(videos, currentVideo, currentIndex)
      }
    // The adapter is the observer of the item lists. Adding presenter.subscriptions here ties the
    // presenter's work to this view's lifetime.
    disposables.addAll(
      playlistItems.subscribe(adapter),
      presenter.subscriptions,
      // A selected category opens that category's screen and closes the player.
      presenter.categorySelected.subscribe { category -> DispatchFunction1(this, 2)(category) }
    )
  }

  companion object {}
}
