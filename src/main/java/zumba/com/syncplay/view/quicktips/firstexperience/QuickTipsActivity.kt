/*
 * Shows the quick tips pages in a ViewPager with a page indicator. As soon as the screen is
 * created, it records in preferences that the tips were shown. The Next button moves the pager on
 * one page and Skip closes the screen. A page-change stream hides Skip on the last page. Every
 * subscription goes into one composite that is cleared in onDestroy, and appPreferences must be
 * set before onCreate runs because onCreate writes to it.
 */
package zumba.com.syncplay.view.quicktips.firstexperience

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.preferences.AppPreferences
import app.rx.CompositeDisposable
import app.ui.base.ScreenActivity
import app.views.clicks
import qualarel.com.zumbacommons.extensions.addTo
import rx.Emitter
import rx.Observable
import view.quicktips.QuickTipsPagerAdapter
import app.binding.PagerIndicatorBinding

/**
 * Activity with iterator of quick tips pages
 */
class QuickTipsActivity : ScreenActivity() {

    lateinit var pagerAdapter: QuickTipsPagerAdapter
    lateinit var appPreferences: AppPreferences
    private val disposables = CompositeDisposable()

    /**
     * The binding is inflated without locking the first time it is read, which is in onCreate on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PagerIndicatorBinding.inflate(layoutInflater, null, false)
    }

    @Suppress("MagicNumber")
    public override fun onCreate(savedInstanceState: Bundle?) {
        binding.let {
            super.onCreate(savedInstanceState)
            setContentView(it.root)
            // The flag is set before any tip is seen, so it stays true even if the user leaves at
            // once.
            appPreferences.quickTipsDisplayed = true

            // ViewPager clamps the current item to the adapter's range, so pressing Next on the
            // last page stays there.
            disposables.addAll(
                it.tipsNext.clicks().subscribe { binding.quickTipsPager.currentItem += 1 },
                it.tipsSkip.clicks().subscribe { finish() }
            )

            pagerAdapter = QuickTipsPagerAdapter(supportFragmentManager)
            it.quickTipsPager.adapter = pagerAdapter
            // ViewPager keeps two pages on each side of the current one alive.
            it.quickTipsPager.offscreenPageLimit = 2

            it.tipsPageIndicator.setViewPager(it.quickTipsPager)
            val viewPager = it.quickTipsPager
            // emits the selected page position, keeping only the latest one
            Observable.create<Int>({ emitter ->
                val listener = object : ViewPager.SimpleOnPageChangeListener() {
                    // For example, with three pages, selecting position 2 hides Skip. The first
                    // page fires no selection event, so Skip keeps its layout visibility until the
                    // first page change.
                    override fun onPageSelected(position: Int) {
                        emitter.onNext(position)
                    }
                }
                viewPager.addOnPageChangeListener(listener)
                // The listener is removed when the subscription ends, so clearing the composite
                // detaches it from the pager.
                emitter.setCancellation { viewPager.removeOnPageChangeListener(listener) }
            }, Emitter.BackpressureMode.LATEST)
                .subscribe { position ->
                    it.tipsSkip.visibility =
                        if (position == pagerAdapter.count - 1) View.INVISIBLE else View.VISIBLE
                }
                .addTo(disposables)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the composite ends the Next, Skip and page subscriptions.
        disposables.clear()
    }
}
