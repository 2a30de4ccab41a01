/*
 * Binds a LandingHeaderItem. It picks the title and button texts by showFavourite, forwards the
 * two button clicks into the item's subjects, and loads each URL the item's stream emits into the
 * header image. All three subscriptions are kept in the base class's subscriptions.
 */
package app.landing

import app.imageloading.ImageLoader
import app.ui.adapter.BaseViewHolder
import app.ui4.clicks2
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.LandingHeaderBinding

class LandingHeaderViewHolder(binding: LandingHeaderBinding,
                                 val imageLoader: ImageLoader)
    : BaseViewHolder<LandingHeaderItem>(binding) {

    /** The header's own binding (the base class holds it as a plain ViewBinding). */
    val headerBinding: LandingHeaderBinding = binding


    override fun bind(item: LandingHeaderItem) {
        super.bind(item)

        // For example, showFavourite true gives browse_zumba_tv, your_favorites and the zumba_tv
        // header, while false gives browse_workouts, my_workouts and the workouts header.
        val getAllButtonText = if (item.showFavourite) R.string.browse_zumba_tv else R.string.browse_workouts
        val favoritesButtonText = if (item.showFavourite) R.string.your_favorites else R.string.my_workouts
        val headerTitleText = if (item.showFavourite) R.string.landing_section_zumba_tv_header else R.string.landing_section_workouts_header

        with(headerBinding) {
            landingHeaderTitle.text      = itemView.resources.getString(headerTitleText)
            landingHeaderBrowseAllTv.text   = itemView.resources.getString(getAllButtonText)
            landingHeaderFavouriteTv.text   = itemView.resources.getString(favoritesButtonText)
        }

        subscriptions.addAll(
                headerBinding.landingHeaderBrowseAllTv.clicks2()
                        .subscribe { item.browseAllClickedObserver.onNext(Unit) },
                headerBinding.landingHeaderFavouriteTv.clicks2()
                        .subscribe { item.favouriteClickedObserver.onNext(Unit) },
                item.imageUrlObservable.subscribe {

                    val width = itemView.resources.getDimension(R.dimen.landing_page_header_width).toInt()
                    val height = itemView.resources.getDimension(R.dimen.landing_page_header_height).toInt()

                    // The URL is null when no featured entry is tagged top_image, and it goes to
                    // setImagePath as it is. Size and centerCrop are set again on every emission
                    // before loadInto.
                    imageLoader.setImagePath(it)
                    imageLoader.setSizeDp(width, height)

                    imageLoader.options.centerCrop = true
                    imageLoader.loadInto(headerBinding.landingHeaderImage)
                }
        )
    }
}
