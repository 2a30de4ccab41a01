package events

import rx.Observable

/**
 * What one playback engine reports, as streams: position (ms), playback state (Player.STATE_*),
 * track and item changes, speed, volume, seeks and whether it is playing. PlayerStreams follows
 * these for whichever engine is active.
 */
interface PlayerEvents {
    val positionStream: Observable<Long>
    val playbackStateStream: Observable<Int>
    val trackStream: Observable<*>
    val speedStream: Observable<Float>
    val volumeStream: Observable<Float>
    val seekStream: Observable<*>
    val switchedItems: Observable<*>
    val switchTrackStream: Observable<*>
    val isPlayingStream: Observable<Boolean>
}
