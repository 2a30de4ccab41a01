package app.streams

/** A composer that turns one stream into another (rx's Observable.Transformer). */
typealias StreamComposer = rx.Observable.Transformer<Any?, Any?>
