package app.feed

/** A function of one value: a feed callback or test (here any (Any?) -> Any?). */
typealias FeedFunction = (Any?) -> Any?
