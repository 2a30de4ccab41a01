package subjects

/** [rx.subjects.BehaviorSubject] under the name PlaylistsActionMapper imports. */
typealias DefaultValueSubject<T> = rx.subjects.BehaviorSubject<T>
