package app.media2

import streams.PlayerEventStream

interface SourceProvider {
    /**
     * Single way for callers to obtain a PlayerEventStream without depending on a concrete stream.
     */
    fun getSource(): PlayerEventStream
}
