package audiosession

/** The first commit's name for [app.audiosession.TrackFunction] (AudioSessionWrapper's track updates). */
typealias TrackUpdater = app.audiosession.TrackFunction
