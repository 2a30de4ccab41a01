package app.migration2

/** The audio session sync (audioplayback.AudioSessionWrapper) under the name SessionActionHandler imports. */
typealias Sync = audioplayback.AudioSessionWrapper
