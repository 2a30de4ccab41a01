package audiosession

/** [app.audiosession.TrackFunction] (AudioSessionWrapper's track updates) under the name its callers use. */
typealias TrackUpdater = app.audiosession.TrackFunction
