package app.search

/** The top corner a circular reveal starts from. */
enum class RevealCorner {
    TOP_RIGHT,
    TOP_LEFT
}
