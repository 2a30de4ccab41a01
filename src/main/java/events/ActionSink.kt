package events

/** A receiver of actions: an rx Observer under the name used by app.music.MusicListItem. */
typealias ActionSink<T> = rx.Observer<in T>
