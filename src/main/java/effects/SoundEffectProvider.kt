package effects

/** What the sound effect players are handed their effect sounds by, under the name SoundEffectPlayback imports. */
typealias SoundEffectProvider = app.cast.session.CastSessionListener
