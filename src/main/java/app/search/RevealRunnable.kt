package app.search

/**
 * Starts the opening reveal of [revealHelper] when run (posted to the view so that it runs once the
 * view is attached).
 */
class RevealRunnable(private val revealHelper: CircularRevealHelper) : Runnable {
    override fun run() {
        revealHelper.createRevealAnimator(true).start()
    }
}
