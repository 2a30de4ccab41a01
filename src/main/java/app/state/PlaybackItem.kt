package app.state

/** The playback item under the name used by app.callbacks2.ForwardingAction. */
typealias PlaybackItem = items.PlaybackItem
