package playback

/** The video player controller ([ForwardingPlayer]) under the name this package uses. */
typealias PlayerController = ForwardingPlayer
