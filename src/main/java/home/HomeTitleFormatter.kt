package home

/** The two-value title formatter that app.audiosession.ActionAdapter's combiner (call(t1, t2)) runs. */
typealias HomeTitleFormatter = (Any?, Any?) -> Any?
