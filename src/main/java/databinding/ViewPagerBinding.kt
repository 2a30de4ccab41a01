package databinding

import androidx.viewpager.widget.ViewPager

/**
 * A binding holding a view pager (app.music.ActionFunction2 kind 8 moves it to a page). Nothing in
 * the tree implements it yet.
 */
interface ViewPagerBinding {
    val viewPager: ViewPager
}
