/*
 * Base bottom sheet for one media item: it inflates a themed frame, places the subclass layout
 * inside it, expands the sheet, and wires presenter streams and debounced clicks to views and
 * handlers. Every subscription made in onViewCreated goes into one CompositeDisposable, which
 * onDestroyView clears. Subclasses supply the layout, presenter, media item, title and subtitle
 * views, and the playback reactions. The binding is read through a view binding delegate, using
 * the property held in delegatedProperties.
 */
package app.playlist.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.adapters.DelegatingCallback as AdapterDelegatingCallback
import app.cache.callbacks.ControllerAdapter
import app.cache.callbacks.DelegatingCallback
import app.cache.callbacks.DispatchAdapter
import app.cache.callbacks.ForwardingCallback
import app.cache.callbacks.ResultFunction
import app.cache.callbacks.SwitchFunction
import app.cache.playservices.InjectableBottomSheetFragment
import app.download.CallbackAdapter
import app.music.download.UiActionFunction
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.visibility2
import app.user.ResultHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KProperty
import mediaitems.MediaItem
import player.analytics.Analytics
import player.analytics.Trackable
import schedulers.Scheduler
import subscriptions.CompositeDisposable
import viewbinding.ViewBindingDelegates
import app.cache.functions.subscribe
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.BottomSheetFrameBinding
import app.binding.FramePairBinding

abstract class BottomSheetFragment<T : MediaItem> : InjectableBottomSheetFragment(), Trackable {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    /**
     * Both debounce calls in onViewCreated read this, so it must be assigned before the view is
     * created.
     */
    lateinit var uiScheduler: Scheduler

    protected val subscriptions = CompositeDisposable()
    /**
     * The delegate is given BottomSheetBinder.instance, which turns the root view into a
     * BottomSheetFrameBinding.
     */
    private val bindingProperty = ViewBindingDelegates.viewBinding(
        this,
        BottomSheetBinder.instance
    )

    /**
     * The getter hands the delegate the KProperty for this same property, taken from
     * delegatedProperties[0].
     */
    val binding: BottomSheetFrameBinding
        get() = bindingProperty.getValue(this, delegatedProperties[0]) as BottomSheetFrameBinding

    /**
     * This is final and returns true, so every subclass reports itself as tracked.
     */
    final override fun isTracked(): Boolean {
        return true
    }

    abstract fun getLayoutResId(): Int

    /**
     * onViewCreated calls this separately for each stream it reads, and viewModel calls it on
     * every read.
     */
    abstract fun getPresenter(): FavoritePresenter<T>

    /** The sheet's presenter ([getPresenter]). */
    val viewModel: FavoritePresenter<T>
        get() = getPresenter()

    /**
     * SheetActions kind 0 puts this item into the "media_item" extra when it opens
     * AddToPlaylistActivity.
     */
    abstract fun getMediaItem(): MediaItem

    /**
     * The frame is inflated with the themed inflater, and the subclass layout with the plain
     * inflater. The two-argument inflate attaches the subclass layout as a child of container2, so
     * only the frame is returned.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Theme applied to the sheet frame
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireActivity(), 2132017444)
        )

        val contentView = themedInflater.inflate(
            R.layout.bottom_sheet_frame,
            container,
            false
        )

        val container2 = contentView.findViewById<ViewGroup>(R.id.container2)
        inflater.inflate(getLayoutResId(), container2)

        return contentView
    }

    /**
     * Subscriptions are cleared before super so no handler runs against a view that is being torn
     * down.
     */
    final override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Resolving the binding first makes BottomSheetBinder check the frame. If container,
     * container2, mediaItemName or divider is missing, it throws a NullPointerException that names
     * the missing ID.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the container's layout
        // params carry a BottomSheetBehavior inside a CoordinatorLayout.
        val behavior = BottomSheetBehavior.from(binding.container)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Favorite status comes from the repository lookup by item id, which FavoritePresenter
        // made once at construction.
        val initialFavoritesRequest = getPresenter().isFavorite
        val favoriteUpdateHandler = ControllerAdapter(
            ResultHandler(this, 2),
            8
        )

        val stateUpdates = initialFavoritesRequest.subscribe(favoriteUpdateHandler)
        val favoriteClicks = getPresenter().favoriteClicks
        val favoriteClickHandler = app.preferences.ForwardingCallback(
            ResultFunction(this, 3),
            7
        )

        val clicks = favoriteClicks.subscribe(favoriteClickHandler)
        // Subtitle clicks are debounced on uiScheduler before SwitchFunction handles them.
        val bottomSheet = clicks2(getSubtitleView())
        val debounceBottomSheet = debounce(bottomSheet, uiScheduler, 2)
        val titleActionHandler = ForwardingCallback(
            SwitchFunction(this, 3),
            5
        )
        val subtitleTitleSubscription = debounceBottomSheet.subscribe(titleActionHandler)
        // nameStream emits the item's name once, and the handler is built over the binding rather
        // than the fragment.
        val nameStream = getPresenter().nameStream
        val playbackStateHandler = DelegatingCallback(
            UiActionFunction(binding, 1),
            5
        )

        val playbackStateSubscription = nameStream.subscribe(playbackStateHandler)
        val canAddToPlaylistStream = getPresenter().canAddToPlaylistStream
        val playbackResultHandler = DispatchAdapter(
            CallbackAdapter(this, 3),
            5
        )
        // Each value passes through the handler's call, and the result is cast to Boolean. The
        // cast fails if call returns anything else. visibility2 then applies the Boolean to the
        // title view.
        val dispatchTitleClicks = canAddToPlaylistStream.map { playbackResultHandler.call(it) as Boolean }
        val visibilityUpdates = dispatchTitleClicks.subscribe(
            visibility2(getTitleView())
        )

        val canAddToPlaylistSubscription = visibilityUpdates
        val titleDebounced = debounce(
            clicks2(getTitleView()),
            uiScheduler,
            2
        )

        // SheetActions kind 0 calls pausePlayback, starts AddToPlaylistActivity with getMediaItem
        // as "media_item", and then dismisses the sheet.
        val handleTitleClicks = AdapterDelegatingCallback(
            SheetActions(this, 0),
            4
        )

        val titleClickPlaybackSubscription = titleDebounced.subscribe(handleTitleClicks)
        // This local array shadows the field of the same name, so the spread below targets
        // this.subscriptions explicitly. All six subscriptions land in one composite.
        val subscriptions = arrayOf(
            stateUpdates,
            clicks,
            subtitleTitleSubscription,
            playbackStateSubscription,
            canAddToPlaylistSubscription,
            titleClickPlaybackSubscription
        )

        this.subscriptions.addAll(*subscriptions)
    }

    abstract fun getSubtitleView(): TextView

    abstract fun getTitleView(): TextView

    abstract fun onPlayingChanged(isPlaying: Boolean)

    /** The sheet's choice was confirmed ([onPlayingChanged]). */
    fun onConfirmed(confirmed: Boolean) = onPlayingChanged(confirmed)

    /**
     * SheetActions kind 0 calls this before it leaves the sheet for AddToPlaylistActivity.
     */
    abstract fun pausePlayback()

    /**
     * Required children are checked in a fixed order, and id always holds the one being checked.
     * For example, if container exists but container2 is missing, id is R.id.container2 when the
     * loop falls through, and the exception names container2.
     */
    private class BottomSheetBinder private constructor() : (View) -> BottomSheetFrameBinding {

        override fun invoke(view: View): BottomSheetFrameBinding {
            var id = R.id.container
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
            if (container != null) {
                id = R.id.container2
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.container2) != null) {
                    id = R.id.mediaItemName
                    val mediaItemName = ViewBindings.findChildViewById<TextView>(view, R.id.mediaItemName)
                    if (mediaItemName != null) {
                        id = R.id.divider
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                        if (divider != null) {
                            // The divider must be a FrameLayout and the root a CoordinatorLayout,
                            // or these casts throw. The one divider layout fills both fields of
                            // FramePairBinding.
                            val dividerLayout = divider as FrameLayout
                            return BottomSheetFrameBinding(
                                view as CoordinatorLayout,
                                container,
                                mediaItemName,
                                FramePairBinding(dividerLayout, dividerLayout)
                            )
                        }
                    }
                }
            }

            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        companion object {
            /**
             * The constructor is private, so this is the only instance, and the binding delegate
             * shares it.
             */
            val instance: BottomSheetBinder = BottomSheetBinder()
        }
    }

    companion object {
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            BottomSheetFragment<*>::binding
        )
    }
}
