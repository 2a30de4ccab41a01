package playback

/** The first commit's name (in this package) for the video player controller ([ForwardingPlayer]). */
typealias PlayerController = ForwardingPlayer
