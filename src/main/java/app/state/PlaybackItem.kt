package app.state

/** The playback item under the first commit's name (app.callbacks2.ForwardingAction). */
typealias PlaybackItem = items.PlaybackItem
