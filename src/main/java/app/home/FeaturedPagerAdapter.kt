/*
 * Builds ViewPager pages from the featured list. Each page shows the item's image, its tag and a
 * label with a rounded background span. A tap goes through FeaturedClickListener to the relay held
 * in clicks. instantiateItem returns the page's root view as the page key, which isViewFromObject
 * and destroyItem rely on.
 */
package app.home

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.cache.playservices.RoundedBackgroundSpan
import app.imageloading.ImageLoader
import app.relay.ClickRelay
import app.ui4.getColorCompat
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.databinding.ItemFeaturedBinding

class FeaturedPagerAdapter(
  private val inflater: LayoutInflater,
  private val resources: Resources,
  private val imageLoader: ImageLoader
) : PagerAdapter() {
  /**
   * While this is null, taps on pages are dropped.
   */
  internal var clicks: ClickRelay? = null

  /** The click relay (clicks), under the name the page-click dispatch sets and clears it by. */
  internal var callback: ClickRelay?
    get() = clicks
    set(value) {
      clicks = value
    }

  /**
   * Reassigning this list does not refresh the pager by itself; getCount and instantiateItem read
   * it on demand.
   */
  var featured: List<Featured> = ArrayList()

  override fun getCount(): Int {
    return featured.size
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    // The key returned by instantiateItem is the page view itself, so identity comparison is
    // enough.
    return view === `object`
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val featured = featured[position]
    val binding = ItemFeaturedBinding.inflate(inflater, container, false)
    val imageSize = resources.getDimension(R.dimen.featured_image_size).toInt()
    val imageHeight = resources.getDimension(R.dimen.featured_image_height).toInt()
    // The loader is shared and configured in place, so path, size and crop must be set for each
    // page before loadInto.
    imageLoader.setImagePath(featured.imageUrl)
    imageLoader.setSizeDp(imageSize, imageHeight)
    imageLoader.options.fitCrop = true
    imageLoader.loadInto(binding.carouselBackground)
    binding.carouselGenre.text = featured.tag

    val radius = resources.getDimensionPixelSize(R.dimen.featured_padding)
    val span = RoundedBackgroundSpan(binding.root.context.getColorCompat(R.color.zumba_blue_dark), radius)
    val ss = SpannableString(featured.label)
    // The span covers the whole label, from index 0 to its length.
    ss.setSpan(span, 0, featured.label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    binding.carouselLabel.setShadowLayer(radius.toFloat(), 0f, 0f, 0)
    binding.carouselLabel.setPadding(radius, radius, radius, radius)

    binding.carouselLabel.text = ss
    binding.root.setOnClickListener(FeaturedClickListener(featured, this))
    // The page is added to the container here and returned as its own key.
    container.addView(binding.root)
    return binding.root
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    // This cast holds because instantiateItem always returns the inflated root View.
    container.removeView(`object` as View)
  }
}
