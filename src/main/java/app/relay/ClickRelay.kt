package app.relay

import rx.Emitter

/** Carries the links of clicked featured pages (FeaturedPagerAdapter.clicks) to [subject]. */
class ClickRelay(val subject: Emitter<String>)
