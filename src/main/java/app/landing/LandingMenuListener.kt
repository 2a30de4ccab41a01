package app.landing

/** The landing toolbar's select-user item: it opens search on [fragment]. */
class LandingMenuListener(val fragment: BaseLandingFragment<*>) : () -> Any? {
    override fun invoke(): Any? {
        fragment.goSearch()
        return Unit
    }
}
