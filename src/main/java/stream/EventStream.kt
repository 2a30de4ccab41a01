package stream

/** [rx.subjects.PublishSubject] under the name TrimViewModel imports. */
typealias EventStream<T> = rx.subjects.PublishSubject<T>
