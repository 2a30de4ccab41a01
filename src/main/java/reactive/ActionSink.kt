package reactive

/** A receiver of actions, the first version's name for an rx Observer (app.ui.video.VideoListItem). */
typealias ActionSink<T> = rx.Observer<in T>
