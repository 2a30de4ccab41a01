package reactive

/** A receiver of actions: an rx Observer under the name used by app.ui.video.VideoListItem. */
typealias ActionSink<T> = rx.Observer<in T>
