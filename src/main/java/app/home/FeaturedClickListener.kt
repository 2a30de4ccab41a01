/*
 * On tap, pushes a featured item's link into its adapter's click relay, doing nothing when either
 * is null.
 */
package app.home

import android.view.View
import zumba.com.syncplay.api.model.Featured

class FeaturedClickListener(
  val featured: Featured,
  val adapter: FeaturedPagerAdapter
) : View.OnClickListener {
  override fun onClick(view: View) {
    featured.link?.let { link -> adapter.clicks?.let { it.subject.onNext(link) } }
  }
}
