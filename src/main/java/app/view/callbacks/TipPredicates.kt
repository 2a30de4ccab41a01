package app.view.callbacks

/** The tips' predicates a callback adapter captures (a plain function of one value). */
typealias TipPredicates = (Any?) -> Any?
