package events

/** A receiver of actions, the first commit's name for an rx Observer (app.music.MusicListItem). */
typealias ActionSink<T> = rx.Observer<in T>
