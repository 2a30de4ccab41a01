package app.video.ui

import android.widget.CheckedTextView
import androidx.viewpager.widget.ViewPager
import app.binding.FrameCheckedOptionsBinding
import app.binding.FramePagerIndicatorBinding
import rx.subscriptions.CompositeSubscription

// The names the video screen's rows (VideoRoutinesViewHolder, VideoChaptersViewHolder, VideoHeaderViewHolder,
// VideoPlayerActionsViewHolder) use for their bindings' views and for the row's subscriptions.

/** The routine tabs: base routine (optionOne) and all routines (optionTwo). */
val FrameCheckedOptionsBinding.videoTabBase: CheckedTextView get() = optionOne
val FrameCheckedOptionsBinding.videoTabAll: CheckedTextView get() = optionTwo

/** The chapters' pager. */
val FramePagerIndicatorBinding.itemChaptersPager: ViewPager get() = pager

/** The row's subscriptions, dropped when it is bound again or unbound. */
val VideoRoutinesViewHolder.disposables: CompositeSubscription get() = subscriptions
val VideoChaptersViewHolder.disposables: CompositeSubscription get() = subscriptions
val VideoHeaderViewHolder.disposables: CompositeSubscription get() = subscriptions
val VideoPlayerActionsViewHolder.disposables: CompositeSubscription get() = subscriptions
